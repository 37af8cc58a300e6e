/*
 * Enum of chart time spans from day to total, each pairing an int type, a label resource and the
 * lowercase string value for that span. Types run 1 to 5 in declaration order, so ordinal() plus
 * one equals getType() unless a setter changes it.
 */
package com.draradex.solarmanpro.constant;

import com.draradex.sinengbusiness.R;

public enum  ChartDateType {

    DAY(1, R.string.chart_date_type_1, "day"),
    WEEK(2, R.string.chart_date_type_2, "week"),
    MONTH(3, R.string.chart_date_type_3, "month"),
    YEAR(4, R.string.chart_date_type_4, "year"),
    TOTAL(5, R.string.chart_date_type_5, "total");

    private int type;
    private int textRes;
    private String typeValue;

    /**
     * Setters mutate the shared constant, changing it for every caller in the process.
     */
    ChartDateType(int type, int textRes, String typeValue) {
        this.type = type;
        this.textRes = textRes;
        this.typeValue = typeValue;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTextRes() {
        return textRes;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }
}
