// Stand-in for MPAndroidChart v3.1.0's Description (the library has no published package): the text
// drawn in the bottom-right corner of the chart while the component is enabled.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String mText = "Description Label";

    public Description() { mTextSize = 8f; }

    public String getText() { return mText; }
}
