/*
 * Callbacks a request invokes with its result, on failure, and at its end.
 */
package com.draradex.dylocalmode.presenter.base;

/**
 * Result callbacks for one request.
 */
public interface ICallback<T> {
    void onSuccess(T data);

    void onFail();

    void onComplete();
}
