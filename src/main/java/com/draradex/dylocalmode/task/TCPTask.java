/*
 * Adapts a dylocalmode ICallback to the callback type of the base TCPTask, so the inherited
 * request and reply handling reports to this module's caller.
 */
package com.draradex.dylocalmode.task;

import com.draradex.dylocalmode.presenter.base.ICallback;

/**
 * Sends one hex request to the logger on a new connection and returns its reply cut into hex
 * bytes.
 */
public class TCPTask extends com.draradex.yst830c.task.TCPTask {

    public TCPTask(final ICallback<String[]> mICallback) {
        // A null callback stays null instead of being wrapped; otherwise success, failure and
        // completion are forwarded unchanged, and onError passes nothing on.
        super(mICallback == null ? null : new com.draradex.yst830c.presenter.base.ICallback<String[]>() {
            @Override
            public void onSuccess(String[] data) {
                mICallback.onSuccess(data);
            }

            @Override
            public void onFail() {
                mICallback.onFail();
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onComplete() {
                mICallback.onComplete();
            }
        });
    }
}
