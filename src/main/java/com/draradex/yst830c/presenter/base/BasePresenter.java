package com.draradex.yst830c.presenter.base;

/**
 * Holds the view a presenter reports to while it is attached.
 */
public class BasePresenter<V extends IView> extends com.draradex.dylocalmode.presenter.base.BasePersenter<V> {
}
