// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting, the fork with XFixedLineChart/XEntry): plain, holds what it is given, no renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    /**
     * This and the next two setters store nothing in this stub; in the library they change how
     * bars are drawn.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawHighlightArrow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setDrawBarRectRound(boolean enabled) {
    }

    public void setMaxRoundRadius(float radius) {
    }
}
