// Stand-in for MPAndroidChart v3.1.0's ComponentBase (the library has no published package): the enabled
// flag, text size/colour and offsets shared by axes, legend and description. Sizes are in dp; the
// charts convert them to pixels when they draw.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public boolean isEnabled() { return mEnabled; }
    public float getTextSize() { return mTextSize; }
    public int getTextColor() { return mTextColor; }
    public float getXOffset() { return mXOffset; }
    public float getYOffset() { return mYOffset; }
}
