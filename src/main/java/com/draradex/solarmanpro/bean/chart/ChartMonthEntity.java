/*
 * Chart point for one day of a month: the chart takes its slot from getXIndex, its label from
 * getXValue and its height from getYValue, and isValid reports whether the text value is numeric.
 * compareTo orders points by day, so sorting a list puts them in chart order.
 */
package com.draradex.solarmanpro.bean.chart;

import android.support.annotation.NonNull;

import com.draradex.solarmanpro.chart.ChartModelImpl;
import com.draradex.solarmanpro.util.StringUtil;

import java.util.Locale;

/**
 * One day's value in a month chart: the day gives the x position.
 */
public class ChartMonthEntity implements ChartModelImpl, Comparable<ChartMonthEntity> {
    private int year;
    private int month;
    private int day;
    private String value;

    public ChartMonthEntity(int year, int month, int day, String value) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.value = value;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String getXValue() {
        // Month and day are padded to two digits and the year to width four, separated by slashes,
        // with digits formatted for the default locale.
        return String.format(Locale.getDefault(), "%4d/%02d/%02d", year, month, day);
    }

    @Override
    public int getXIndex() {
        // Day 1 maps to index 0 and day 31 to index 30, so a month's points fill slots 0..30.
        return day - 1;
    }

    @Override
    public float getYValue() {
        return StringUtil.getFloatValue(value);
    }

    @Override
    public String getYOriginalValue() {
        return value;
    }

    @Override
    public boolean isValid() {
        return StringUtil.isNumeric(value);
    }

    @Override
    public int compareTo(@NonNull ChartMonthEntity other) {
        return Integer.compare(getXIndex(), other.getXIndex());
    }
}
