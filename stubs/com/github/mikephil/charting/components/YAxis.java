// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting, the fork with XFixedLineChart/XEntry): plain, holds what it is given, no renderer.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private YAxisValueFormatter mFormatter;

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    public void setValueFormatter(YAxisValueFormatter f) {
        mFormatter = f;
    }

    /** Width of the longest label (the formatted axis maximum) in the given paint. */
    public float getRequiredWidthSpace(Paint p) {
        // Measures only the formatted maximum in the paint as given; the library also sets the
        // axis text size and adds the x offset on both sides.
        if (!isEnabled()) {
            return 0f;
        }
        String label = mFormatter == null ? String.valueOf(getAxisMaximum()) : mFormatter.getFormattedValue(getAxisMaximum(), this);
        return p.measureText(label);
    }
}
