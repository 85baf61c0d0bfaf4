// Stand-in for MPAndroidChart v3.1.0's BarData (the library has no published package): the bar data sets
// shown by a BarChart and the bar width in x units (default 0.85).
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class BarData extends ChartData<BarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) { super(Arrays.asList(dataSets)); }

    public void setBarWidth(float width) { mBarWidth = width; }
    public float getBarWidth() { return mBarWidth; }
}
