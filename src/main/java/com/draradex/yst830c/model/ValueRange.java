package com.draradex.yst830c.model;

/**
 * An inclusive range of allowed values.
 */
public class ValueRange {
    private double minValue;
    private double maxValue;

    public ValueRange(double minValue, double maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public boolean contains(double value) {
        return value >= minValue && value <= maxValue;
    }
}
