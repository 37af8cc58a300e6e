/*
 * Receives a task's outcome: a result, a failure, error text, or completion.
 */
package com.draradex.yst830c.presenter.base;

public interface ICallback<T> {
    void onSuccess(T data);

    void onFail();

    void onError(String error);

    void onComplete();
}
