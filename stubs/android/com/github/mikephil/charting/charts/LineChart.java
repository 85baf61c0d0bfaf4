// Stand-in for MPAndroidChart v3.1.0's LineChart (the library has no published package): draws each data
// set as a straight-segment line in its colour, circles (and holes) at the points when enabled,
// and each point's label from ValueFormatter.getPointLabel above it when values are enabled. A tap
// selects the nearest point within 48dp; the selection is shown with cross-hair lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Draws each data set as straight segments in its first colour, optional filled circles with
 * half-size white holes, cross-hair lines at the selected point, and each visible point's label
 * lifted above it; a tap picks the nearest point.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void drawData(Canvas c) {
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) path.moveTo(pixelX(e.getX()), pixelY(e.getY()));
                else path.lineTo(pixelX(e.getX()), pixelY(e.getY()));
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor(0));
            c.drawPath(path, mPaint);

            if (!set.isDrawCirclesEnabled()) continue;
            mPaint.setStyle(Paint.Style.FILL);
            float r = dp(set.getCircleRadius());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mPaint.setColor(set.getColor(i));
                c.drawCircle(pixelX(e.getX()), pixelY(e.getY()), r, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    c.drawCircle(pixelX(e.getX()), pixelY(e.getY()), r / 2f, mPaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas c) {
        if (mHighlight == null) return;
        LineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry e = set == null ? null : set.getEntryForXValue(mHighlight.getX());
        if (e == null) return;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setColor(Color.rgb(255, 187, 115));
        float x = pixelX(e.getX()), y = pixelY(e.getY());
        c.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        c.drawLine(mContent.left, y, mContent.right, y, mPaint);
    }

    @Override
    protected void drawValues(Canvas c) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (LineDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            float lift = set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) * 1.75f : dp(5f);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (!isVisibleX(e.getX(), 0f)) continue;
                String text = set.getValueFormatter().getPointLabel(e);
                if (text == null || text.isEmpty()) continue;
                mTextPaint.setColor(set.getValueTextColor(i));
                c.drawText(text, pixelX(e.getX()), pixelY(e.getY()) - lift, mTextPaint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float px, float py) {
        Highlight best = null;
        // Picks the point nearest in straight-line distance within 48dp, while the library allows
        // taps up to 500dp away and first narrows to the entries closest in x.
        float bestDist = dp(48f);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dist = (float) Math.hypot(pixelX(e.getX()) - px, pixelY(e.getY()) - py);
                if (dist <= bestDist) {
                    bestDist = dist;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}
