/*
 * Value object for one layout cell: the constructor takes all thirteen fields, and only value and
 * colorRes can change afterwards, so a cell can be relabelled and recoloured without being
 * rebuilt.
 */
package com.draradex.solarmanpro.bean;

/**
 * One cell of a plant's system layout: the device at grid position x/y with the value shown on it
 * and the colour that value maps to.
 */
public class PlantSystemLayoutItemEntity {
    private String sn;
    private String id;
    /**
     * Grid coordinates are kept as the strings they arrive as and are not parsed here.
     */
    private String x;
    private String y;
    private String gi;
    private String gn;
    private String type;
    private String value;
    /**
     * setValue changes only value and leaves valueNum as it was at construction, so the two can
     * drift apart after an update.
     */
    private double valueNum;
    private int unitKey;
    private String unit;
    private String date;
    private int colorRes;

    public PlantSystemLayoutItemEntity(String sn, String id, String x, String y, String gi, String gn, String type,
                                       String value, double valueNum, int unitKey, String unit, String date, int colorRes) {
        this.sn = sn;
        this.id = id;
        this.x = x;
        this.y = y;
        this.gi = gi;
        this.gn = gn;
        this.type = type;
        this.value = value;
        this.valueNum = valueNum;
        this.unitKey = unitKey;
        this.unit = unit;
        this.date = date;
        this.colorRes = colorRes;
    }

    public String getId() {
        return id;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public double getValueNum() {
        return valueNum;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }
}
