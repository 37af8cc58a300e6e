/*
 * Carries the values for one bar of a chart as a mutable bean. It holds a date label, an optional
 * time, the float value with its scale, a unit key with its unit text, a type string, a validity
 * flag and the value's raw string form. Both constructors fill every field. The shorter one sets
 * time to 0, so callers that only have a date label need not supply one.
 */
package com.draradex.solarmanpro.bean.chart;

public class ChartBarDataEntity {

    private String dateStr;
    private long time;
    private float value;
    private float scale;
    private int unitKey;
    private String unitStr;
    private String typeValue;
    /**
     * Stored exactly as given; isValid() returns it, and nothing in this class derives it from
     * value or originalValue.
     */
    private boolean isValid;
    /**
     * Kept as a String apart from the float value; nothing here keeps the two in step, so calling
     * the setter for one leaves the other unchanged.
     */
    private String originalValue;

    /**
     * Delegates to the full constructor with time set to 0, so a bar built this way reports
     * getTime() as 0 until setTime is called.
     */
    public ChartBarDataEntity(String dateStr, float value, float scale, int unitKey, String unitStr, String typeValue, boolean isValid, String originalValue) {
        this(dateStr, 0, value, scale, unitKey, unitStr, typeValue, isValid, originalValue);
    }

    public ChartBarDataEntity(String dateStr, long time, float value, float scale, int unitKey, String unitStr, String typeValue, boolean isValid, String originalValue) {
        this.dateStr = dateStr;
        this.time = time;
        this.value = value;
        this.scale = scale;
        this.unitKey = unitKey;
        this.unitStr = unitStr;
        this.typeValue = typeValue;
        this.isValid = isValid;
        this.originalValue = originalValue;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getUnitKey() {
        return unitKey;
    }

    public void setUnitKey(int unitKey) {
        this.unitKey = unitKey;
    }

    public String getUnitStr() {
        return unitStr;
    }

    public void setUnitStr(String unitStr) {
        this.unitStr = unitStr;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public void setOriginalValue(String originalValue) {
        this.originalValue = originalValue;
    }
}
