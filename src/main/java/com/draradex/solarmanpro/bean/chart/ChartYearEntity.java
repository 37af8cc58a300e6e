/*
 * Represents one monthly point of a year chart, holding the year, the month and the y value as a
 * string, and exposes them to the chart through ChartModelImpl.
 */
package com.draradex.solarmanpro.bean.chart;

import android.support.annotation.NonNull;

import com.draradex.solarmanpro.chart.ChartModelImpl;
import com.draradex.solarmanpro.util.StringUtil;

import java.util.Locale;

public class ChartYearEntity implements ChartModelImpl, Comparable<ChartYearEntity> {

    private int year;
    private int month;
    private String value;

    public ChartYearEntity(int year, int month, String value) {
        this.year = year;
        this.month = month;
        this.value = value;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getXValue() {
        // Zero-pads the month to two digits, so year 2021 and month 3 give "2021/03".
        return String.format(Locale.getDefault(), "%4d/%02d", year, month);
    }

    @Override
    public int getXIndex() {
        // Shifts the month down by one, so month 3 sits at index 2 and month 1 at index 0.
        return month - 1;
    }

    @Override
    public float getYValue() {
        return StringUtil.getFloatValue(value);
    }

    @Override
    public int compareTo(@NonNull ChartYearEntity chartYearEntity) {
        if (getXIndex() > chartYearEntity.getXIndex()) {
            return 1;
        } else if (getXIndex() < chartYearEntity.getXIndex()) {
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
