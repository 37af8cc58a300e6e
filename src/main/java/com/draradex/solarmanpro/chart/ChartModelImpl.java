/*
 * Contract for chart points: Y value, X position, labels, and validity.
 */
package com.draradex.solarmanpro.chart;

/**
 * 图表Y轴比较接口
 *
 */
public interface ChartModelImpl {

    float getYValue();

    int getXIndex();

    String getXValue();

    String getYOriginalValue();

    boolean isValid();
}
