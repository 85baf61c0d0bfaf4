// Stand-in for MPAndroidChart v3.1.0's BarDataSet (the library has no published package): bar entries,
// possibly stacked, with labels for the stack segments. Its y range always includes 0, since bars
// grow from 0 and stacks add their positive and negative segments separately.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private String[] mStackLabels = new String[0];

    public BarDataSet(List<BarEntry> entries, String label) { super(entries, label); }

    @Override
    public void calcMinMax() {
        super.calcMinMax();
        mYMin = Math.min(mYMin, 0f);
        mYMax = Math.max(mYMax, 0f);
        for (BarEntry e : mEntries) {
            float[] vals = e.getYVals();
            if (vals == null) continue;
            float pos = 0f, neg = 0f;
            for (float v : vals) {
                if (v >= 0) pos += v; else neg += v;
            }
            mYMin = Math.min(mYMin, neg);
            mYMax = Math.max(mYMax, pos);
        }
    }

    public void setStackLabels(String[] labels) { mStackLabels = labels != null ? labels : new String[0]; }
    public String[] getStackLabels() { return mStackLabels; }

    /** Largest number of segments of any entry (1 when nothing is stacked). */
    public int getStackSize() {
        int size = 1;
        for (BarEntry e : mEntries) if (e.getYVals() != null) size = Math.max(size, e.getYVals().length);
        return size;
    }
}
