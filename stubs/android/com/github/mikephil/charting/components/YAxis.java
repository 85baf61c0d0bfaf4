// Stand-in for MPAndroidChart v3.1.0's YAxis (the library has no published package): a vertical axis on
// the left or right side; without a custom min/max it keeps 10% of the data range free at each end.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final float mSpacePercentTop = 10f;
    private final float mSpacePercentBottom = 10f;

    /** The side is where the chart draws this axis; the axis itself does not need it. */
    public YAxis(AxisDependency position) {
        mYOffset = 0f;
    }

    @Override
    protected float spaceBelow(float dataMin, float dataMax) {
        return Math.abs(dataMax - dataMin) / 100f * mSpacePercentBottom;
    }

    @Override
    protected float spaceAbove(float dataMin, float dataMax) {
        return Math.abs(dataMax - dataMin) / 100f * mSpacePercentTop;
    }
}
