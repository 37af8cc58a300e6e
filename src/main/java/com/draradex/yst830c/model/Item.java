/*
 * Built only through Builder, whose defaults are an empty unit, rate 1 and interact 1 (input).
 * value and viewValue start as given and are replaced after each successful read. The raw register
 * value relates to the shown value through rate: shown = raw / rate and raw = round(shown × rate).
 */
package com.draradex.yst830c.model;

import java.util.Arrays;
import java.util.List;

/**
 * One setting at a register address (hex): how it is shown (unit, rate, choices) and edited
 * (interact 0 none, 1 input, 2 choice, 3 action), and its last value.
 */
public class Item {
    private String title;
    private String address;
    private String value;
    private String viewValue;
    private String unit;
    /**
     * Null means any input is allowed; an empty list allows none.
     */
    private List<ValueRange> valueRanges;
    /**
     * Scale between raw and shown values. For example, with rate 10 a raw 2305 shows as 230.5, and
     * an input of 230.46 is written as 2305.
     */
    private double rate;
    /**
     * When set, the raw value is an index into these labels, and a choice writes the chosen index.
     */
    private String[] listItems;
    private int interact;
    /**
     * 1 makes reads use function code 04; other values keep the read frame's own code.
     */
    private int orderType;

    private Item(Builder builder) {
        title = builder.title;
        address = builder.address;
        value = builder.value;
        viewValue = builder.viewValue;
        unit = builder.unit;
        valueRanges = builder.valueRanges;
        rate = builder.rate;
        listItems = builder.listItems;
        interact = builder.interact;
        orderType = builder.orderType;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getViewValue() {
        return viewValue;
    }

    public void setViewValue(String viewValue) {
        this.viewValue = viewValue;
    }

    public String getUnit() {
        return unit;
    }

    public List<ValueRange> getValueRanges() {
        return valueRanges;
    }

    public double getRate() {
        return rate;
    }

    public String[] getListItems() {
        return listItems;
    }

    public int getInteract() {
        return interact;
    }

    public int getOrderType() {
        return orderType;
    }

    public static class Builder {
        private String title;
        private String address;
        private String value;
        private String viewValue;
        private String unit = "";
        private List<ValueRange> valueRanges;
        private double rate = 1;
        private String[] listItems;
        private int interact = 1;
        private int orderType;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder viewValue(String viewValue) {
            this.viewValue = viewValue;
            return this;
        }

        public Builder unit(String unit) {
            this.unit = unit;
            return this;
        }

        public Builder valueRanges(ValueRange... valueRanges) {
            // Arrays.asList wraps the given array without copying and gives a fixed-size list;
            // calling this with no ranges yields an empty list, which rejects every value.
            this.valueRanges = Arrays.asList(valueRanges);
            return this;
        }

        public Builder rate(double rate) {
            this.rate = rate;
            return this;
        }

        public Builder listItems(String[] listItems) {
            // The array is stored as given, so later changes to it show in the item.
            this.listItems = listItems;
            return this;
        }

        public Builder interact(int interact) {
            this.interact = interact;
            return this;
        }

        public Builder orderType(int orderType) {
            this.orderType = orderType;
            return this;
        }

        public Item build() {
            return new Item(this);
        }
    }
}
