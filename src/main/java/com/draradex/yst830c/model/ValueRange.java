/*
 * Both ends count: the range 230 to 280 accepts 230 and 280 and rejects 280.1.
 */
package com.draradex.yst830c.model;

/**
 * An inclusive range of allowed values.
 */
public class ValueRange extends com.draradex.dylocalmode.model.ValueRange {

    public ValueRange(double minValue, double maxValue) {
        super(minValue, maxValue);
    }

    public boolean contains(double value) {
        return value >= getMinValue() && value <= getMaxValue();
    }
}
