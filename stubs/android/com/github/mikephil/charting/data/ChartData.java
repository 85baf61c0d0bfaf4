// Stand-in for MPAndroidChart v3.1.0's ChartData (the library has no published package): the data sets of
// one chart and their combined x/y range.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    protected final List<T> mDataSets;
    private float mXMin, mXMax, mYMin, mYMax;

    protected ChartData(List<? extends T> dataSets) {
        mDataSets = new ArrayList<>(dataSets);
        calcMinMax();
    }

    /** Re-reads the entries of every data set and recomputes the ranges. */
    public void notifyDataChanged() { calcMinMax(); }

    protected void calcMinMax() {
        mXMin = Float.MAX_VALUE; mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE; mYMax = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) continue;
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            mYMin = Math.min(mYMin, set.getYMin());
            mYMax = Math.max(mYMax, set.getYMax());
        }
        if (getEntryCount() == 0) {
            mXMin = mXMax = mYMin = mYMax = 0f;
        }
    }

    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int index) { return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null; }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntryCount();
        return count;
    }

    public float getXMin() { return mXMin; }
    public float getXMax() { return mXMax; }
    public float getYMin() { return mYMin; }
    public float getYMax() { return mYMax; }

    /** The entry a highlight points at: same data set, same x. */
    public Entry getEntryForHighlight(Highlight h) {
        T set = getDataSetByIndex(h.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(h.getX());
    }
}
