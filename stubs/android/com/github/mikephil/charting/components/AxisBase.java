// Stand-in for MPAndroidChart v3.1.0's AxisBase (the library has no published package): axis range
// (data-driven or custom min/max), which parts are drawn (axis line, grid lines), grid
// colour, label count, granularity, and the ValueFormatter that turns label values into text.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter mValueFormatter;
    private boolean mDrawAxisLine = true;
    private boolean mDrawGridLines = true;
    private int mGridColor = Color.GRAY;
    private int mAxisLineColor = Color.GRAY;
    private int mLabelCount = 6;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled = false;
    private boolean mCustomAxisMin = false;
    private boolean mCustomAxisMax = false;
    private int mDecimals = 0;

    /** Current axis range, refreshed by {@link #calculate}. */
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;
    public float mAxisRange = 0f;

    private final ValueFormatter mDefaultFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            StringBuilder pattern = new StringBuilder("#,##0");
            if (mDecimals > 0) {
                pattern.append('.');
                for (int i = 0; i < mDecimals; i++) pattern.append('0');
            }
            return new DecimalFormat(pattern.toString()).format(value);
        }
    };

    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }

    public void setGridColor(int color) { mGridColor = color; }
    public int getGridColor() { return mGridColor; }
    public int getAxisLineColor() { return mAxisLineColor; }

    /** Sets the wished number of labels; kept within 2..25. */
    public void setLabelCount(int count) { mLabelCount = Math.max(2, Math.min(25, count)); }

    /** Smallest step between two labels; setting it switches granularity on. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public void setValueFormatter(ValueFormatter formatter) { mValueFormatter = formatter; }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter != null ? mValueFormatter : mDefaultFormatter;
    }

    /** Sets the axis range from the data range; custom ends win, extra space is added on others. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin - spaceBelow(dataMin, dataMax);
        float max = mCustomAxisMax ? mAxisMaximum : dataMax + spaceAbove(dataMin, dataMax);
        if (max - min == 0f) {
            if (!mCustomAxisMax) max += 1f;
            if (!mCustomAxisMin) min -= 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }

    protected float spaceBelow(float dataMin, float dataMax) { return 0f; }
    protected float spaceAbove(float dataMin, float dataMax) { return 0f; }

    /**
     * Label (and grid line) values inside [from, to]: the step is range / labelCount rounded to one
     * significant digit (a leading digit above 5 becomes the next power of ten), never below the
     * granularity when that is enabled.
     */
    public float[] computeLabelValues(float from, float to) {
        double range = to - from;
        if (!(range > 0) || Double.isInfinite(range)) return new float[0];
        double raw = range / mLabelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double lead = Math.max(1, Math.round(raw / magnitude));
        if (lead > 5) lead = 10;
        double step = lead * magnitude;
        if (mGranularityEnabled && step < mGranularity) step = mGranularity;
        mDecimals = step >= 1 ? 0 : (int) Math.ceil(-Math.log10(step) - 1e-9);
        List<Float> values = new ArrayList<>();
        for (double v = Math.ceil(from / step) * step; v <= to + step * 1e-4 && values.size() < 200; v += step) {
            values.add(Math.abs(v) < step * 1e-6 ? 0f : (float) v);
        }
        float[] out = new float[values.size()];
        for (int i = 0; i < out.length; i++) out[i] = values.get(i);
        return out;
    }
}
