/*
 * Stand-in for PickerView's OnItemSelectedListener: told the index a wheel was turned to.
 */
package com.bigkoo.pickerview.listener;

/**
 * WheelView calls it only when the selected index changes.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
