/*
 * Hooks doOnSubscribe so that each time the wrapped step is subscribed, the fixed status text is
 * posted to the activity's UI thread and handed to ConfigProgressListener. If a retry resubscribes
 * upstream of this point, the status is posted again. A null listener makes it a pass-through.
 */
package com.draradex.configlib.rxjava.transformer;

import android.app.Activity;

import rx.Observable;
import rx.functions.Action0;

/**
 * Tells the listener, on the main thread, the status text of a configuration step when the step
 * starts.
 */
public class ConfigingShowStatusTf<T> implements Observable.Transformer<T, T> {

    private final Activity ctx;
    private final ConfigProgressListener listener;
    private final String status;

    public ConfigingShowStatusTf(Activity ctx, ConfigProgressListener listener, String status) {
        this.ctx = ctx;
        this.listener = listener;
        this.status = status;
    }

    @Override
    public Observable<T> call(Observable<T> tObservable) {
        return tObservable.doOnSubscribe(new Action0() {
            @Override
            public void call() {
                if (listener == null) {
                    return;
                }
                // The subscribe may happen on a background scheduler, so the call is posted;
                // runOnUiThread runs it at once when already on the UI thread.
                ctx.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(status);
                    }
                });
            }
        });
    }

    public interface ConfigProgressListener {
        void onProgress(String status);
    }
}
