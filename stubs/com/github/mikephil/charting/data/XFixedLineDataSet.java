// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting, the fork with XFixedLineChart/XEntry): plain, holds what it is given, no renderer.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** A line data set whose entries are compared by x index with the given skip. */
public class XFixedLineDataSet extends DataSet<Entry> implements ILineDataSet {

    private int mXIndexCompareSkip;

    public XFixedLineDataSet(List<Entry> yVals, String label, int xIndexCompareSkip) {
        super(yVals, label);
        mXIndexCompareSkip = xIndexCompareSkip;
    }

    @Override
    public Entry getEntryForXIndex(int xIndex) {
        int skip = Math.max(0, mXIndexCompareSkip);
        for (Entry e : mYVals) {
            if (Math.abs(e.getXIndex() - xIndex) <= skip) {
                return e;
            }
        }
        return null;
    }

    /**
     * This setter and the other display setters below ignore their argument in this stub, while
     * MPAndroidChart's LineDataSet stores each value for its renderer to use.
     */
    public void setDrawFilled(boolean filled) {
    }

    public void setFillAlpha(int alpha) {
    }

    public void setFillColor(int color) {
    }

    public void setFillDrawable(Drawable drawable) {
    }

    public void setLineWidth(float width) {
    }

    public void setCircleColor(int color) {
    }

    public void setCircleSize(float size) {
    }

    public void setDrawCircles(boolean enabled) {
    }

    public void setDrawCircleHole(boolean enabled) {
    }

    public void setCubicIntensity(float intensity) {
    }

    public void setDrawCubic(boolean enabled) {
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
    }

    public void setHighlightLineWidth(float width) {
    }
}
