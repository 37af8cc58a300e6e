/*
 * Wraps an Action0 in a Subscription whose unsubscribe hops to the main looper, so UI cleanup such
 * as closing a dialog works from whatever thread unsubscribes.
 */
package com.draradex.rxassist;

import android.os.Handler;
import android.os.Looper;

import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public class RxAssist {

    /**
     * A subscription whose unsubscribe runs the action on the main thread (at once when already
     * there), e.g. to close a dialog.
     */
    public static Subscription unsubscribeInUiThread(final Action0 action) {
        return Subscriptions.create(new Action0() {
            @Override
            public void call() {
                // Comparing loopers tells whether this thread is the main one; only a background
                // thread needs the post.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    action.call();
                } else {
                    // A new Handler on the main looper queues the action, so it runs later and not
                    // before unsubscribe returns.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            action.call();
                        }
                    });
                }
            }
        });
    }
}
