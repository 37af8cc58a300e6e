// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting, the fork with XFixedLineChart/XEntry): plain, holds what it is given, no renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.OnDrawListener;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private float mVisibleXRangeMaximum;
    private float mMinOffset = 15f;
    private OnDrawListener mDrawListener;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Only stored in this stub; the library also limits the viewport so that at most this x range
     * shows.
     */
    public void setVisibleXRangeMaximum(float max) {
        mVisibleXRangeMaximum = max;
    }

    public float getMinOffset() {
        return mMinOffset;
    }

    public void setOnDrawListener(OnDrawListener l) {
        mDrawListener = l;
    }

    /**
     * This and every setter below are ignored in this stub; the library uses them for borders,
     * dragging, zoom, grid and highlighting.
     */
    public void setDrawBorders(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setGridBackgroundColor(int color) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }
}
