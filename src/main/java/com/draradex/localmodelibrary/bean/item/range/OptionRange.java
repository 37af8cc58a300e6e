/*
 * Set of accepted values keyed by integer, each paired with its text; the array passed in is held
 * and returned as is.
 */
package com.draradex.localmodelibrary.bean.item.range;

import android.util.SparseArray;

public class OptionRange extends Range {
    private SparseArray<String> options;

    public OptionRange(SparseArray<String> options) {
        this.options = options;
    }

    public SparseArray<String> getOptions() {
        return options;
    }
}
