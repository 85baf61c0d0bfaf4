// Stand-in for MPAndroidChart v3.1.0's LineDataSet (the library has no published package): a line through
// its entries, with optional circles (and circle holes) at each point.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;

    public LineDataSet(List<Entry> entries, String label) { super(entries, label); }

    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
    public boolean isDrawCirclesEnabled() { return mDrawCircles; }

    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }
    public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }

    /** Line width in dp. */
    public float getLineWidth() { return 2.5f; }

    /** Circle radius in dp; the hole radius is half of it. */
    public float getCircleRadius() { return 4f; }
}
