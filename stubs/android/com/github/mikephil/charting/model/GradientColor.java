// Stand-in for MPAndroidChart v3.1.0's model.GradientColor (the library has no published package): the two
// colours of a bar gradient, start at the bar's base and end at its top.
package com.github.mikephil.charting.model;

public class GradientColor {
    private final int mStartColor;
    private final int mEndColor;

    public GradientColor(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
    }

    public int getStartColor() { return mStartColor; }
    public int getEndColor() { return mEndColor; }
}
