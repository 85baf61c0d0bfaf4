// Stand-in for MPAndroidChart v3.1.0's BarEntry (the library has no published package): a bar at x whose
// stacked segment values are given; its y is the sum of the segments.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] mYVals;

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
    }

    private static float sum(float[] vals) {
        float s = 0f;
        if (vals != null) for (float v : vals) s += v;
        return s;
    }

    public float[] getYVals() { return mYVals; }

    public boolean isStacked() { return mYVals != null; }
}
