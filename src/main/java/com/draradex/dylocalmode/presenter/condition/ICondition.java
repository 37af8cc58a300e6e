/*
 * Callbacks a condition request invokes: before it starts, with the read registers keyed by
 * address, or with a failed status.
 */
package com.draradex.dylocalmode.presenter.condition;

import android.util.SparseArray;

import com.draradex.dylocalmode.model.Status;

/**
 * Receives the mode registers that decide which settings a menu shows.
 */
public interface ICondition {
    void onPrepare();

    void onSuccess(SparseArray<String> registers);

    void onError(Status status);
}
