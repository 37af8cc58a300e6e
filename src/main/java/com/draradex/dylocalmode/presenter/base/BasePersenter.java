/*
 * Keeps a reference to the attached view. getView returns null after detachView, so check
 * isViewAttached before using it.
 */
package com.draradex.dylocalmode.presenter.base;

/**
 * Holds the view a presenter reports to while it is attached.
 */
public class BasePersenter<V> {
    private V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
