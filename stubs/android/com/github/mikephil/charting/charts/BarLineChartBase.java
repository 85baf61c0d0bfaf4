// Stand-in for MPAndroidChart v3.1.0's BarLineChartBase (the library has no published package): the x/y
// chart frame. It lays out the content area around the axis labels, draws grid background,
// borders, grid lines, axis lines, labels (through each axis' ValueFormatter), legend and
// description, and lets subclasses draw the data clipped to the content area. When the x range is
// wider than the visible-range maximum only that window is shown and a horizontal drag scrolls it
// (pinch zoom is not implemented, so the scale flag and the visible-range minimum are taken and unused).
// A tap selects the value under the finger via the subclass' hit test.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(AxisDependency.RIGHT);
    private boolean mDrawBorders = false;
    private boolean mDrawGridBackground = false;
    private boolean mDragEnabled = true;
    private float mMaxVisibleXRange = Float.MAX_VALUE;

    /** Content area in pixels and the x value at its left edge. */
    protected final RectF mContent = new RectF();
    protected float mViewLowX = Float.NaN;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }

    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setScaleXEnabled(boolean enabled) { }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setVisibleXRangeMinimum(float minXRange) { }
    public void setVisibleXRangeMaximum(float maxXRange) { mMaxVisibleXRange = maxXRange; }

    /** Extra x space on each side of the data (bars need room for their width). */
    protected float getXPadding() { return 0f; }

    @Override
    protected void calcMinMax() {
        float pad = getXPadding();
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        clampViewport();
    }

    /** Width of the visible x window in x units. */
    protected float visibleXRange() {
        float range = mXAxis.mAxisRange;
        float visible = Math.min(range, mMaxVisibleXRange);
        return visible > 0f ? visible : 1f;
    }

    private void clampViewport() {
        float max = mXAxis.mAxisMaximum - visibleXRange();
        if (Float.isNaN(mViewLowX) || mViewLowX < mXAxis.mAxisMinimum) mViewLowX = mXAxis.mAxisMinimum;
        if (mViewLowX > max) mViewLowX = Math.max(mXAxis.mAxisMinimum, max);
    }

    protected float pixelX(float x) {
        return mContent.left + (x - mViewLowX) / visibleXRange() * mContent.width();
    }

    protected float valueX(float pixelX) {
        return mViewLowX + (pixelX - mContent.left) / mContent.width() * visibleXRange();
    }

    /** Data is plotted against the left axis. */
    protected float pixelY(float y) {
        // In the library each data set is plotted against the axis its dependency names; here sets
        // bound to the right axis are still drawn against the left one.
        return axisPixelY(mAxisLeft, y);
    }

    protected float valueY(float pixelY) {
        float range = mAxisLeft.mAxisRange > 0f ? mAxisLeft.mAxisRange : 1f;
        return mAxisLeft.mAxisMinimum + (mContent.bottom - pixelY) / mContent.height() * range;
    }

    /**
     * Only the enabled flag is checked here. The library also requires the axis' draw-labels flag,
     * so labels switched off that way still appear in this stub.
     */
    private boolean drawsLabels(AxisBase axis) { return axis.isEnabled(); }

    private void textStyle(AxisBase axis) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
    }

    private String[] labels(AxisBase axis, float[] values) {
        String[] out = new String[values.length];
        for (int i = 0; i < values.length; i++) out[i] = axis.getValueFormatter().getAxisLabel(values[i], axis);
        return out;
    }

    private float widest(YAxis axis, String[] labels) {
        textStyle(axis);
        float w = 0f;
        for (String s : labels) w = Math.max(w, mTextPaint.measureText(s));
        return w;
    }

    @Override
    protected void drawChart(Canvas c) {
        float[] leftValues = mAxisLeft.computeLabelValues(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        float[] rightValues = mAxisRight.computeLabelValues(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
        String[] leftLabels = labels(mAxisLeft, leftValues);
        String[] rightLabels = labels(mAxisRight, rightValues);

        // Content area: 15dp minimum on each side, more where labels or the legend need it.
        float min = dp(15f);
        float left = min, right = min, top = min, bottom = min;
        if (drawsLabels(mAxisLeft)) left = Math.max(left, widest(mAxisLeft, leftLabels) + 2 * dp(mAxisLeft.getXOffset()));
        if (drawsLabels(mAxisRight)) right = Math.max(right, widest(mAxisRight, rightLabels) + 2 * dp(mAxisRight.getXOffset()));
        XAxisPosition pos = mXAxis.getPosition();
        if (drawsLabels(mXAxis)) {
            textStyle(mXAxis);
            float h = mTextPaint.getTextSize() + dp(mXAxis.getYOffset());
            if (pos == XAxisPosition.BOTTOM || pos == XAxisPosition.BOTH_SIDED) bottom += h;
            if (pos == XAxisPosition.TOP || pos == XAxisPosition.BOTH_SIDED) top += h;
        }
        if (mLegend.isEnabled()) bottom += dp(mLegend.getTextSize() + 2 * mLegend.getYOffset());
        mContent.set(left, top, Math.max(left + 1, getWidth() - right), Math.max(top + 1, getHeight() - bottom));
        clampViewport();

        float low = mViewLowX, high = low + visibleXRange();
        float[] xValues = mXAxis.computeLabelValues(Math.max(low, mXAxis.mAxisMinimum), Math.min(high, mXAxis.mAxisMaximum));

        mLinePaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mLinePaint.setColor(Color.rgb(240, 240, 240));
            c.drawRect(mContent, mLinePaint);
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp(1f));

        // Grid lines behind the data.
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(mXAxis.getGridColor());
            for (float v : xValues) c.drawLine(pixelX(v), mContent.top, pixelX(v), mContent.bottom, mLinePaint);
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) continue;
            mLinePaint.setColor(axis.getGridColor());
            float[] values = axis == mAxisLeft ? leftValues : rightValues;
            for (float v : values) {
                float y = axisPixelY(axis, v);
                c.drawLine(mContent.left, y, mContent.right, y, mLinePaint);
            }
        }

        c.save();
        c.clipRect(mContent);
        drawData(c);
        drawHighlight(c);
        c.restore();

        // Axis lines.
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mXAxis.getAxisLineColor());
            if (pos != XAxisPosition.TOP && pos != XAxisPosition.TOP_INSIDE)
                c.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mLinePaint);
            if (pos != XAxisPosition.BOTTOM && pos != XAxisPosition.BOTTOM_INSIDE)
                c.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mLinePaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mAxisLeft.getAxisLineColor());
            c.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mAxisRight.getAxisLineColor());
            c.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mLinePaint);
        }
        if (mDrawBorders) {
            mLinePaint.setColor(Color.BLACK);
            c.drawRect(mContent, mLinePaint);
        }

        // Labels.
        if (drawsLabels(mXAxis)) {
            textStyle(mXAxis);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float off = dp(mXAxis.getYOffset()), h = mTextPaint.getTextSize();
            String[] xLabels = labels(mXAxis, xValues);
            for (int i = 0; i < xValues.length; i++) {
                float x = pixelX(xValues[i]);
                if (pos == XAxisPosition.BOTTOM || pos == XAxisPosition.BOTH_SIDED) c.drawText(xLabels[i], x, mContent.bottom + off + h, mTextPaint);
                if (pos == XAxisPosition.BOTTOM_INSIDE) c.drawText(xLabels[i], x, mContent.bottom - off, mTextPaint);
                if (pos == XAxisPosition.TOP || pos == XAxisPosition.BOTH_SIDED) c.drawText(xLabels[i], x, mContent.top - off, mTextPaint);
                if (pos == XAxisPosition.TOP_INSIDE) c.drawText(xLabels[i], x, mContent.top + off + h, mTextPaint);
            }
        }
        drawYLabels(c, mAxisLeft, leftValues, leftLabels, Paint.Align.RIGHT, mContent.left - dp(mAxisLeft.getXOffset()));
        drawYLabels(c, mAxisRight, rightValues, rightLabels, Paint.Align.LEFT, mContent.right + dp(mAxisRight.getXOffset()));

        drawValues(c);
        drawLegend(c);
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null) {
            mTextPaint.setTextSize(dp(mDescription.getTextSize()));
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(mDescription.getText(), mContent.right - dp(mDescription.getXOffset()),
                    mContent.bottom - dp(mDescription.getYOffset()), mTextPaint);
        }
    }

    private float axisPixelY(YAxis axis, float v) {
        float range = axis.mAxisRange > 0f ? axis.mAxisRange : 1f;
        return mContent.bottom - (v - axis.mAxisMinimum) / range * mContent.height();
    }

    private void drawYLabels(Canvas c, YAxis axis, float[] values, String[] labels, Paint.Align align, float x) {
        if (!drawsLabels(axis)) return;
        textStyle(axis);
        mTextPaint.setTextAlign(align);
        for (int i = 0; i < values.length; i++) {
            float y = axisPixelY(axis, values[i]);
            c.drawText(labels[i], x, y + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
    }

    /** One coloured square and label per data set, or per stack label for stacked bar sets. */
    private void drawLegend(Canvas c) {
        if (!mLegend.isEnabled()) return;
        float form = dp(mLegend.getFormSize()), gap = dp(mLegend.getXOffset());
        float x = gap, baseline = getHeight() - dp(mLegend.getYOffset());
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mLinePaint.setStyle(Paint.Style.FILL);
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            String[] names = {set.getLabel()};
            if (set instanceof BarDataSet && ((BarDataSet) set).getStackSize() > 1
                    && ((BarDataSet) set).getStackLabels().length > 0) {
                names = ((BarDataSet) set).getStackLabels();
            }
            for (int i = 0; i < names.length; i++) {
                if (names[i] == null || names[i].isEmpty()) continue;
                mLinePaint.setColor(set.getColor(i));
                float mid = baseline - mTextPaint.getTextSize() / 3f;
                c.drawRect(x, mid - form / 2, x + form, mid + form / 2, mLinePaint);
                x += form + gap / 2;
                mTextPaint.setColor(mLegend.getTextColor());
                c.drawText(names[i], x, baseline, mTextPaint);
                x += mTextPaint.measureText(names[i]) + gap;
            }
        }
    }

    protected abstract void drawData(Canvas c);

    protected abstract void drawHighlight(Canvas c);

    protected abstract void drawValues(Canvas c);

    /** True when x is inside the visible window (with a little slack for partly visible bars). */
    protected boolean isVisibleX(float x, float slack) {
        return x >= mViewLowX - slack && x <= mViewLowX + visibleXRange() + slack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mData == null || !isEnabled()) return false;
        float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                boolean canScroll = mXAxis.mAxisRange > visibleXRange();
                // When the window cannot scroll, a drag does nothing here. In the library,
                // per-drag highlighting is on by default, so dragging over a fully zoomed-out
                // chart moves the highlight with the finger.
                if (!mDragging && mDragEnabled && canScroll && Math.abs(ev.getX() - mDownX) > slop) {
                    mDragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    mViewLowX -= (ev.getX() - mLastX) / mContent.width() * visibleXRange();
                    clampViewport();
                    invalidate();
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging && Math.abs(ev.getX() - mDownX) <= slop && Math.abs(ev.getY() - mDownY) <= slop) {
                    performClick();
                    onTap(ev.getX(), ev.getY());
                }
                // Scrolling stops as soon as the finger lifts. In the library, drag deceleration
                // is on by default, so the chart keeps moving and slows down after a fling.
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() { return super.performClick(); }
}
