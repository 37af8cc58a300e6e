// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting, the fork with XFixedLineChart/XEntry): plain, holds what it is given, no renderer.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.XEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds x labels and data sets, and recomputes one y range after each addDataSet, skipping empty
 * sets and giving 0 to 0 when no set has entries; unlike the library, it keeps no separate left
 * and right axis ranges.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    private List<XEntry> mXVals;
    private List<T> mDataSets = new ArrayList<>();
    private float mYMin;
    private float mYMax;

    public ChartData() {
        this(null);
    }

    public ChartData(List<XEntry> xVals) {
        mXVals = xVals == null ? new ArrayList<XEntry>() : xVals;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public void addDataSet(T d) {
        mDataSets.add(d);
        notifyDataChanged();
    }

    public void setXVals(List<XEntry> xVals) {
        mXVals = xVals == null ? new ArrayList<XEntry>() : xVals;
    }

    public void addXValue(XEntry xVal) {
        mXVals.add(xVal);
    }

    public List<XEntry> getXVals() {
        return mXVals;
    }

    public int getXValCount() {
        return mXVals.size();
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public void notifyDataChanged() {
        boolean any = false;
        mYMin = 0f;
        mYMax = 0f;
        for (T set : mDataSets) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            mYMin = any ? Math.min(mYMin, set.getYMin()) : set.getYMin();
            mYMax = any ? Math.max(mYMax, set.getYMax()) : set.getYMax();
            any = true;
        }
    }

    public Entry getEntryForHighlight(Highlight h) {
        if (h.getDataSetIndex() >= mDataSets.size()) {
            return null;
        }
        return mDataSets.get(h.getDataSetIndex()).getEntryForXIndex(h.getXIndex());
    }

    public void setDrawValues(boolean enabled) {
        // Only sets that are DataSet instances are changed here, while the library calls
        // setDrawValues on every data set through its interface; setHighlightEnabled below skips
        // sets the same way.
        for (T set : mDataSets) {
            if (set instanceof DataSet) {
                ((DataSet<?>) set).setDrawValues(enabled);
            }
        }
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : mDataSets) {
            if (set instanceof DataSet) {
                ((DataSet<?>) set).setHighlightEnabled(enabled);
            }
        }
    }
}
