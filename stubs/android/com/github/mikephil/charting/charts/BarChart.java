// Stand-in for MPAndroidChart v3.1.0's BarChart (the library has no published package): draws each bar
// (each stacked segment from the running positive/negative sum) with the data set's colour or,
// when gradient colours are set, a base-to-top gradient per segment; darkens the selected segment;
// draws value labels through the ValueFormatter when enabled. A tap picks the nearest bar within
// half an x unit of the finger and the segment at the finger's height.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.model.GradientColor;

public class BarChart extends BarLineChartBase<BarData> {
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /**
     * This stub always pads the x axis by a fixed half x unit on each side, whatever the bar
     * width. The library pads only when setFitBars(true) is set, and then by half the bar width;
     * otherwise its axis ends exactly at the first and last x.
     */
    @Override
    protected float getXPadding() { return 0.5f; }

    /** Segment k of an entry as {from, to} in y values; the whole bar when it is not stacked. */
    private static float[][] segments(BarEntry e) {
        float[] vals = e.getYVals();
        if (vals == null) return new float[][]{{0f, e.getY()}};
        float[][] out = new float[vals.length][];
        float pos = 0f, neg = 0f;
        for (int k = 0; k < vals.length; k++) {
            if (vals[k] >= 0) { out[k] = new float[]{pos, pos + vals[k]}; pos += vals[k]; }
            else { out[k] = new float[]{neg, neg + vals[k]}; neg += vals[k]; }
        }
        return out;
    }

    @Override
    protected void drawData(Canvas c) {
        float half = mData.getBarWidth() / 2f;
        mBarPaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (!isVisibleX(e.getX(), half)) continue;
                float left = pixelX(e.getX() - half), right = pixelX(e.getX() + half);
                float[][] segs = segments(e);
                for (int k = 0; k < segs.length; k++) {
                    float top = pixelY(Math.max(segs[k][0], segs[k][1]));
                    float bottom = pixelY(Math.min(segs[k][0], segs[k][1]));
                    GradientColor g = set.getGradientColor(k);
                    if (g != null) {
                        mBarPaint.setShader(new LinearGradient(left, bottom, left, top,
                                g.getStartColor(), g.getEndColor(), Shader.TileMode.CLAMP));
                    } else {
                        mBarPaint.setShader(null);
                        // Colour is picked by segment index k, so every bar of an unstacked set
                        // takes colour 0 here. The library picks colours by bar (and segment)
                        // position, so a set with several colours cycles them bar by bar.
                        mBarPaint.setColor(set.getColor(k));
                    }
                    c.drawRect(left, top, right, bottom, mBarPaint);
                }
            }
        }
        mBarPaint.setShader(null);
    }

    @Override
    protected void drawHighlight(Canvas c) {
        if (mHighlight == null) return;
        BarDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        BarEntry e = set == null ? null : set.getEntryForXValue(mHighlight.getX());
        if (e == null) return;
        float half = mData.getBarWidth() / 2f;
        float[][] segs = segments(e);
        int k = mHighlight.getStackIndex();
        float from = k >= 0 && k < segs.length ? segs[k][0] : 0f;
        float to = k >= 0 && k < segs.length ? segs[k][1] : e.getY();
        mBarPaint.setShader(null);
        mBarPaint.setColor(0x78000000); // black at alpha 120
        c.drawRect(pixelX(e.getX() - half), pixelY(Math.max(from, to)),
                pixelX(e.getX() + half), pixelY(Math.min(from, to)), mBarPaint);
    }

    @Override
    protected void drawValues(Canvas c) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (!isVisibleX(e.getX(), 0f)) continue;
                mTextPaint.setColor(set.getValueTextColor(i));
                float x = pixelX(e.getX());
                if (!e.isStacked()) {
                    // The label always goes 4.5dp past the bar's value end toward the top, so for
                    // a negative bar it lands inside the bar. The library puts the labels of
                    // negative values below the bar end.
                    c.drawText(set.getValueFormatter().getBarLabel(e), x, pixelY(e.getY()) - dp(4.5f), mTextPaint);
                    continue;
                }
                float[][] segs = segments(e);
                for (int k = 0; k < segs.length; k++) {
                    String text = set.getValueFormatter().getBarStackedLabel(e.getYVals()[k], e);
                    // Each stacked label is centred in its segment here, while the library places
                    // it at the segment's end.
                    c.drawText(text, x, (pixelY(segs[k][0]) + pixelY(segs[k][1])) / 2f + mTextPaint.getTextSize() / 3f, mTextPaint);
                }
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float px, float py) {
        if (!mContent.contains(px, py)) return null;
        float x = valueX(px), y = valueY(py);
        Highlight best = null;
        float bestDist = 0.5f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float dist = Math.abs(e.getX() - x);
                if (dist > bestDist) continue;
                bestDist = dist;
                if (!e.isStacked()) { best = new Highlight(e.getX(), e.getY(), s); continue; }
                float[][] segs = segments(e);
                int stack = y < 0 ? 0 : segs.length - 1;
                for (int k = 0; k < segs.length; k++) {
                    if (y >= Math.min(segs[k][0], segs[k][1]) && y <= Math.max(segs[k][0], segs[k][1])) { stack = k; break; }
                }
                best = new Highlight(e.getX(), s, stack);
            }
        }
        return best;
    }
}
