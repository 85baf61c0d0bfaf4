// Stand-in for MPAndroidChart v3.1.0's DataSet/BaseDataSet (the library has no published package): a
// labelled list of entries with its colours, optional gradient colours, value-text styling and
// ValueFormatter. Like the library it keeps the list it was given, not a copy.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.model.GradientColor;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected final List<T> mEntries;
    private final String mLabel;
    private final List<Integer> mColors = new ArrayList<>();
    private List<GradientColor> mGradientColors;
    private final List<Integer> mValueColors = new ArrayList<>();
    private float mValueTextSize = 17f;
    private boolean mDrawValues = true;
    private ValueFormatter mValueFormatter;
    protected float mXMin, mXMax, mYMin, mYMax;

    private static final ValueFormatter DEFAULT_VALUE_FORMATTER = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            return new java.text.DecimalFormat("#,##0.0").format(value);
        }
    };

    public DataSet(List<T> entries, String label) {
        mEntries = entries != null ? entries : new ArrayList<T>();
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        mValueColors.add(Color.BLACK);
        calcMinMax();
    }

    public void calcMinMax() {
        mXMin = Float.MAX_VALUE; mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE; mYMax = -Float.MAX_VALUE;
        for (T e : mEntries) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
        }
    }

    public int getEntryCount() { return mEntries.size(); }
    public T getEntryForIndex(int index) { return mEntries.get(index); }

    /** First entry whose x equals the given x, or null. */
    public T getEntryForXValue(float x) {
        // Linear search for an exact x match, giving null when none matches; the library searches
        // its sorted entries and returns the closest entry instead.
        for (T e : mEntries) if (e.getX() == x) return e;
        return null;
    }

    public float getXMin() { return mXMin; }
    public float getXMax() { return mXMax; }
    public float getYMin() { return mYMin; }
    public float getYMax() { return mYMax; }
    public String getLabel() { return mLabel; }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(int... colors) {
        mColors.clear();
        for (int c : colors) mColors.add(c);
    }

    public int getColor(int index) { return mColors.get(index % mColors.size()); }

    public void setGradientColors(List<GradientColor> gradientColors) { mGradientColors = gradientColors; }

    /** The gradient for the given index (cycling), or null when no gradients are set. */
    public GradientColor getGradientColor(int index) {
        if (mGradientColors == null || mGradientColors.isEmpty()) return null;
        return mGradientColors.get(index % mGradientColors.size());
    }

    public void setValueTextColor(int color) {
        mValueColors.clear();
        mValueColors.add(color);
    }

    public void setValueTextColors(List<Integer> colors) {
        mValueColors.clear();
        mValueColors.addAll(colors);
    }

    public int getValueTextColor(int index) {
        return mValueColors.isEmpty() ? Color.BLACK : mValueColors.get(index % mValueColors.size());
    }

    /** Value text size in dp (kept within 6..24 like the library). */
    public void setValueTextSize(float size) { mValueTextSize = Math.max(6f, Math.min(24f, size)); }
    /**
     * The size is kept in dp as given, whereas the library's setter converts dp to pixels.
     */
    public float getValueTextSize() { return mValueTextSize; }

    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    public boolean isDrawValuesEnabled() { return mDrawValues; }

    public void setValueFormatter(ValueFormatter formatter) { mValueFormatter = formatter; }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter != null ? mValueFormatter : DEFAULT_VALUE_FORMATTER;
    }
}
