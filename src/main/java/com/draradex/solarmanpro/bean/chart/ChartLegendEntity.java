/*
 * Describes one legend entry of a chart: type, key, display text, unit key and unit text, color
 * and icon resources, an optional url, a checked flag, fill and circle flags, and a fill drawable
 * resource. The eight convenience constructors all delegate to the twelve-argument one. They fill
 * what they omit with fixed defaults: unit and url as empty strings, isChecked and enableFill
 * true, enableCircle false and fillDrawableRes -1. Only the full constructor or the setters can
 * set url or turn enableCircle on.
 */
package com.draradex.solarmanpro.bean.chart;

public class ChartLegendEntity {

    private String key;
    private String text;
    private int type;
    private String unit;
    private int unitKey;
    private int colorRes;
    private int resId;
    private String url;
    private boolean isChecked;
    private boolean enableFill;
    private boolean enableCircle;
    /**
     * Holds -1 whenever a convenience constructor is called without a fill drawable argument.
     */
    private int fillDrawableRes;

    public ChartLegendEntity(int type, String key, String text, int unitKey, int colorRes, int resId) {
        // Takes every default: checked, fill on, circles off, empty unit and url, and
        // fillDrawableRes -1.
        this(type, key, text, unitKey, "", colorRes, resId, "", true, true, false, -1);
    }

    public ChartLegendEntity(int type, String key, String text, int unitKey, int colorRes, int resId, int fillDrawableRes) {
        this(type, key, text, unitKey, "", colorRes, resId, "", true, true, false, fillDrawableRes);
    }

    public ChartLegendEntity(int type, String key, String text, int unitKey, int colorRes, int resId, boolean isChecked) {
        // Differs from the first constructor only in letting the caller set isChecked. Java picks
        // the overload by the type of the trailing arguments: a call ending in (…, true) lands
        // here, and one ending in (…, true, 5) lands on the next constructor.
        this(type, key, text, unitKey, "", colorRes, resId, "", isChecked, true, false, -1);
    }
    public ChartLegendEntity(int type, String key, String text, int unitKey, int colorRes, int resId, boolean isChecked,int fillDrawableRes) {
        this(type, key, text, unitKey, "", colorRes, resId, "", isChecked, true, false, fillDrawableRes);
    }

    public ChartLegendEntity(int type, String key, String text, int unitKey, String unit, int colorRes, int resId, boolean isChecked) {
        // The String unit parameter sits between unitKey and colorRes. That keeps this overload
        // distinct from the int-only forms that take the same number of arguments.
        this(type, key, text, unitKey, unit, colorRes, resId, "", isChecked, true, false, -1);
    }
    public ChartLegendEntity(int type, String key, String text, int unitKey, String unit, int colorRes, int resId, boolean isChecked,int fillDrawableRes) {
        this(type, key, text, unitKey, unit, colorRes, resId, "", isChecked, true, false, fillDrawableRes);
    }

    public ChartLegendEntity(int type, String key, String text, int unitKey, int colorRes, int resId, boolean isChecked, boolean enableFill) {
        // Lets the caller turn fill off, while enableCircle stays false and fillDrawableRes stays
        // -1.
        this(type, key, text, unitKey, "", colorRes, resId, "", isChecked, enableFill, false, -1);
    }

    public ChartLegendEntity(int type, String key, String text, int unitKey, int colorRes, int resId, boolean isChecked, boolean enableFill, int fillDrawableRes) {
        this(type, key, text, unitKey, "", colorRes, resId, "", isChecked, enableFill, false, fillDrawableRes);
    }

    public ChartLegendEntity(int type, String key, String text, int unitKey, String unit, int colorRes, int resId, String url, boolean isChecked, boolean enableFill, boolean enableCircle, int fillDrawableRes) {
        this.type = type;
        this.key = key;
        this.text = text;
        this.unitKey = unitKey;
        this.unit = unit;
        this.colorRes = colorRes;
        this.resId = resId;
        this.url = url;
        this.isChecked = isChecked;
        this.enableFill = enableFill;
        this.enableCircle = enableCircle;
        this.fillDrawableRes = fillDrawableRes;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getUnitKey() {
        return unitKey;
    }

    public void setUnitKey(int unitKey) {
        this.unitKey = unitKey;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isEnableFill() {
        return enableFill;
    }

    public void setEnableFill(boolean enableFill) {
        this.enableFill = enableFill;
    }

    public boolean isEnableCircle() {
        return enableCircle;
    }

    public void setEnableCircle(boolean enableCircle) {
        this.enableCircle = enableCircle;
    }

    public int getFillDrawableRes() {
        return fillDrawableRes;
    }

    public void setFillDrawableRes(int fillDrawableRes) {
        this.fillDrawableRes = fillDrawableRes;
    }
}
