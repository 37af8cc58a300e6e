package com.draradex.yst830c.presenter.base;

/**
 * Holds the view a presenter reports to while it is attached.
 */
public class BasePresenter<V extends IView> {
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
