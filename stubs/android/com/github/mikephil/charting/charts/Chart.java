// Stand-in for MPAndroidChart v3.1.0's Chart (the library has no published package): the view base that
// holds the data, description, legend, x axis, current highlight and selection listener. Without
// data it draws the "no data" text. animateY only redraws here (no animation phase).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight mHighlight;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) { this(context, null); }

    public Chart(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    protected float dp(float value) { return value * getResources().getDisplayMetrics().density; }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() { return mData; }

    /** Re-reads the data (entries may have been added or removed) and recomputes the axes. */
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mData.notifyDataChanged();
        calcMinMax();
    }

    protected abstract void calcMinMax();

    public Description getDescription() { return mDescription; }

    public void setDescription(Description desc) { mDescription = desc; }

    public Legend getLegend() { return mLegend; }

    public XAxis getXAxis() { return mXAxis; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }

    /** The library animates the y values in; this stand-in just redraws with the final values. */
    public void animateY(int durationMillis) { invalidate(); }

    /** Selects h (or clears the selection when null), redraws and tells the listener. */
    protected void highlightValue(Highlight h) {
        Entry e = (h == null || mData == null) ? null : mData.getEntryForHighlight(h);
        mHighlight = e == null ? null : h;
        invalidate();
        if (mSelectionListener == null) return;
        if (mHighlight == null) mSelectionListener.onNothingSelected();
        else mSelectionListener.onValueSelected(e, mHighlight);
    }

    /** A tap: a new value is selected; a tap on the selected value or on nothing clears it. */
    protected void onTap(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        highlightValue(h == null || h.equalTo(mHighlight) ? null : h);
    }

    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) { }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        drawChart(canvas);
    }

    protected abstract void drawChart(Canvas canvas);
}
