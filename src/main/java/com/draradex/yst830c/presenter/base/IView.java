/*
 * Hooks a view gets before work starts and after it finishes.
 */
package com.draradex.yst830c.presenter.base;

public interface IView {
    void onPrepare();

    void onComplete();
}
