// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting, the fork with XFixedLineChart/XEntry): plain, holds what it is given, no renderer.
package com.github.mikephil.charting.components;

/** One x-axis label with the x index it stands at. */
public class XEntry {

    private String value;
    private int xIndex;

    public XEntry(String value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return value;
    }

    public int getXIndex() {
        return xIndex;
    }
}
