/*
 * Holds one configured data point: its position, localized title, register span, parsing rule,
 * ratio, value type, allowed ranges, option labels and unit. It also carries display state: the
 * shown value and the loading and changed flags. Instances are made only through Builder, which
 * turns a zero ratio into 1 and a null unit into an empty string. The register and options can be
 * replaced later, while the other configuration fields are fixed once built.
 */
package com.draradex.localmode.invt.bean;

import android.util.SparseArray;

import java.util.List;

public class Item {

    private int index;
    private String title;
    private Register register;
    /**
     * Parsing rule code; isAllowMinus treats 2 and 4 as signed.
     */
    private int parserRule;
    /**
     * Never 0 when set through Builder.ratio, but stays 0 if that method is never called.
     */
    private double ratio;
    private int valueType;
    private List<ValueRange> valueRanges;
    /**
     * Maps an option key to its label; may be null when no options were given.
     */
    private SparseArray<String> options;
    private String unit;

    /**
     * Display state that the builder does not set; starts as null and false until a setter is
     * called.
     */
    private String viewValue;
    private boolean loading;
    private boolean changed;

    private Item(Builder builder) {
        index = builder.index;
        title = builder.title;
        register = builder.register;
        parserRule = builder.parserRule;
        ratio = builder.ratio;
        valueType = builder.valueType;
        valueRanges = builder.valueRanges;
        options = builder.options;
        unit = builder.unit;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public Register getRegister() {
        return register;
    }

    public void setRegister(Register vRegister) {
        register = vRegister;
    }

    public int getParserRule() {
        return parserRule;
    }

    public double getRatio() {
        return ratio;
    }

    public int getValueType() {
        return valueType;
    }

    public List<ValueRange> getValueRanges() {
        return valueRanges;
    }

    public SparseArray<String> getOptions() {
        return options;
    }

    public void setOptions(SparseArray<String> options) {
        this.options = options;
    }

    public String getUnit() {
        return unit;
    }

    public String getViewValue() {
        return viewValue;
    }

    public void setViewValue(String viewValue) {
        // Null is stored as an empty string, so a value that has been set never reads back as
        // null.
        this.viewValue = viewValue == null ? "" : viewValue;
    }

    //有符号解析规则（Int16、Int32）
    public boolean isAllowMinus() {
        // Every other rule, including 0, 1 and 3, gives false.
        return parserRule == 2 || parserRule == 4;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /**
     * Any field whose setter is skipped keeps the Java default: index 0, ratio 0, and null for
     * title, unit and the object fields.
     */
    public static class Builder {

        private int index;
        private String title;
        private Register register;
        private int parserRule;
        private double ratio;
        private int valueType;
        private List<ValueRange> valueRanges;
        private SparseArray<String> options;
        private String unit;

        public Builder index(int index) {
            this.index = index;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder register(Register register) {
            this.register = register;
            return this;
        }

        public Builder parserRule(int parserRule) {
            this.parserRule = parserRule;
            return this;
        }

        public Builder ratio(double ratio) {
            // A ratio of 0 becomes 1; e.g. ratio(0) stores 1.0 while ratio(0.1) stores 0.1.
            this.ratio = ratio == 0 ? 1 : ratio;
            return this;
        }

        public Builder valueType(int valueType) {
            this.valueType = valueType;
            return this;
        }

        public Builder valueRanges(List<ValueRange> valueRanges) {
            this.valueRanges = valueRanges;
            return this;
        }

        public Builder options(SparseArray<String> options) {
            this.options = options;
            return this;
        }

        public Builder unit(String unit) {
            // A null unit is stored as an empty string, so getUnit returns null only if this
            // method was never called.
            this.unit = unit == null ? "" : unit;
            return this;
        }

        public Item build() {
            return new Item(this);
        }
    }
}
