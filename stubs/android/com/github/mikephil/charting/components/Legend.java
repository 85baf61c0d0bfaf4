// Stand-in for MPAndroidChart v3.1.0's Legend (the library has no published package): while enabled, the
// chart draws one coloured square plus label per data set (per stack label for stacked bars)
// along its bottom edge.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /** Side of the coloured square, in dp. */
    public float getFormSize() { return 8f; }
}
