// Stand-in for MPAndroidChart v3.1.0's LineData (the library has no published package): the line data
// sets shown by a LineChart.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData(List<? extends LineDataSet> dataSets) { super(dataSets); }
}
