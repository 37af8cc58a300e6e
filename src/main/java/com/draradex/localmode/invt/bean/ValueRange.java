/*
 * Same value range as the dylocalmode one, under this package's name, adding nothing.
 */
package com.draradex.localmode.invt.bean;

public class ValueRange extends com.draradex.dylocalmode.model.ValueRange {

    public ValueRange(double minValue, double maxValue) {
        super(minValue, maxValue);
    }
}
