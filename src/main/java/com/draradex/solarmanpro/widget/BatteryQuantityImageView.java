/*
 * Shows a battery icon whose level is chosen through a custom drawable state. setElectricQuantity
 * maps a charge ratio to one of six state attributes and calls refreshDrawableState, after which
 * onCreateDrawableState adds that attribute so a state-list drawable can select the matching
 * image. The quantity field links the two, with 0 meaning no level has been set yet.
 */
package com.draradex.solarmanpro.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.draradex.sinengbusiness.R;

import java.math.BigDecimal;

/**
 * 电池电量图标
 */

public class BatteryQuantityImageView extends AppCompatImageView {

    private final int[] QUANTITY_0 = {R.attr.electric_quantity_0};
    private final int[] QUANTITY_1 = {R.attr.electric_quantity_1};
    private final int[] QUANTITY_2 = {R.attr.electric_quantity_2};
    private final int[] QUANTITY_3 = {R.attr.electric_quantity_3};
    private final int[] QUANTITY_4 = {R.attr.electric_quantity_4};
    private final int[] QUANTITY_5 = {R.attr.electric_quantity_5};
    /**
     * Indexed by quantity; slot 0 stays null because quantity 0 adds no state.
     */
    private final int[][] VIEW_STATE_SETS = new int[7][];

    public BatteryQuantityImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        VIEW_STATE_SETS[1] = QUANTITY_0;
        VIEW_STATE_SETS[2] = QUANTITY_1;
        VIEW_STATE_SETS[3] = QUANTITY_2;
        VIEW_STATE_SETS[4] = QUANTITY_3;
        VIEW_STATE_SETS[5] = QUANTITY_4;
        VIEW_STATE_SETS[6] = QUANTITY_5;
    }

    private int quantity;

    /**
     * Picks the icon state for a charge ratio: exactly 0, up to 0.2,
     * up to 0.4, up to 0.6, up to 0.8, and above 0.8.
     *
     * @param quantity1 charge ratio
     */
    public void setElectricQuantity(BigDecimal quantity1) throws IllegalArgumentException {
        // BigDecimal.compareTo ignores scale and returns -1, 0 or 1, so 0.00 counts as exactly 0;
        // 0.35 passes the third test and gives quantity 3, which is electric_quantity_2. Negative
        // values fail every test and fall to quantity 6, and a null argument throws
        // NullPointerException.
        if (quantity1.compareTo(new BigDecimal("0")) == 0) {
            quantity = 1;
        } else if (quantity1.compareTo(new BigDecimal("0")) == 1 && ( quantity1.compareTo(new BigDecimal("0.2")) == -1 || quantity1.compareTo(new BigDecimal("0.2")) == 0)) {
            quantity = 2;
        } else if (quantity1.compareTo(new BigDecimal("0.2")) == 1 && (quantity1.compareTo(new BigDecimal("0.4")) == -1 || quantity1.compareTo(new BigDecimal("0.4")) == 0)) {
            quantity = 3;
        } else if (quantity1.compareTo(new BigDecimal("0.4")) == 1 && (quantity1.compareTo(new BigDecimal("0.6")) == -1 || quantity1.compareTo(new BigDecimal("0.6")) == 0)) {
            quantity = 4;
        } else if (quantity1.compareTo(new BigDecimal("0.6")) == 1 && (quantity1.compareTo(new BigDecimal("0.8")) == -1 || quantity1.compareTo(new BigDecimal("0.8")) == 0)) {
            quantity = 5;
        } else {
            quantity = 6;
        }
        refreshDrawableState();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved only when a level exists, because mergeDrawableStates writes
        // into the free space of the returned array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + (quantity == 0 ? 0 : 1));
        if (quantity != 0) {
            mergeDrawableStates(drawableState, VIEW_STATE_SETS[quantity]);
        }
        return drawableState;
    }

}
