/*
 * Numeric span of accepted values; both bounds are stored as given and never change after
 * construction.
 */
package com.draradex.localmodelibrary.bean.item.range;

public class InputRange extends Range {
    private double min;
    private double max;

    public InputRange(double min, double max) {
        this.min = min;
        this.max = max;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }
}
