/*
 * Stand-in for PickerView's CustomListener: hands over a custom picker layout once inflated.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * One callback handed the inflated layout View.
 */
public interface CustomListener {
    void customLayout(View v);
}
