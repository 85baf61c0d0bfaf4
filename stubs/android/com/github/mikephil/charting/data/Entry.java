// Stand-in for MPAndroidChart v3.1.0's Entry (the library has no published package): one data point (x, y).
package com.github.mikephil.charting.data;

public class Entry {
    private float mX;
    private float mY;

    public Entry(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
}
