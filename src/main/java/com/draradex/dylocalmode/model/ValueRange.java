/*
 * Holds two bounds as given; the constructor does not check that min is at most max, and nothing
 * here tests a value against them.
 */
package com.draradex.dylocalmode.model;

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

    public double getMinValue() {
        return minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }
}
