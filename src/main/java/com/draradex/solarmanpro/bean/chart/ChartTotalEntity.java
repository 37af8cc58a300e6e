/*
 * Represents one point of a multi-year chart: a year, a y value kept as a string, and an x index
 * stored separately from the year. It feeds the chart through ChartModelImpl and sorts by year.
 */
package com.draradex.solarmanpro.bean.chart;

import android.support.annotation.NonNull;

import com.draradex.solarmanpro.chart.ChartModelImpl;
import com.draradex.solarmanpro.util.StringUtil;

import java.util.Locale;

public class ChartTotalEntity implements ChartModelImpl, Comparable<ChartTotalEntity> {

    private int year;
    private String value;
    private int index;

    public ChartTotalEntity(int year, String value, int index) {
        this.year = year;
        this.value = value;
        this.index = index;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String getXValue() {
        // The %4d width pads short years with leading spaces, so 2020 gives "2020" and 99 gives "
        // 99"; the digits follow the default locale.
        return String.format(Locale.getDefault(), "%4d", year);
    }

    @Override
    public int getXIndex() {
        // Returned exactly as stored, so it need not follow the year order that compareTo uses.
        return index;
    }

    @Override
    public float getYValue() {
        return StringUtil.getFloatValue(value);
    }

    @Override
    public int compareTo(@NonNull ChartTotalEntity chartTotalEntity) {
        if (getYear() > chartTotalEntity.getYear()) {
            return 1;
        } else if (getYear() < chartTotalEntity.getYear()) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean isValid() {
        return StringUtil.isNumeric(value);
    }

    @Override
    public String getYOriginalValue() {
        return value;
    }

}
