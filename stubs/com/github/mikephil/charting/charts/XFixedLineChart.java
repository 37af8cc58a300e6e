// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting, the fork with XFixedLineChart/XEntry): plain, holds what it is given, no renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

public class XFixedLineChart extends BarLineChartBase<LineData> {

    public XFixedLineChart(Context context) {
        super(context);
    }

    public XFixedLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return mData;
    }
}
