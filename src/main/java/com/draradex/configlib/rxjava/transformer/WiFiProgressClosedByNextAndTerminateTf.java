/*
 * Transformer that shows a WiFiSetProgress dialog on subscription and closes it as soon as an item
 * arrives, or when the stream completes or fails. The stream is bound to the activity's DESTROY
 * event. A single dialog instance belongs to each call, and all subscriptions of the result share
 * it.
 */
package com.draradex.configlib.rxjava.transformer;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.configlib.dialog.WiFiSetProgress;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class WiFiProgressClosedByNextAndTerminateTf<T> implements Observable.Transformer<T, T>
{


    private AbstractActivity ctx;

    public WiFiProgressClosedByNextAndTerminateTf(AbstractActivity ctx)
    {
        this.ctx = ctx;
    }

    @Override
    public Observable<T> call(Observable<T> tObservable)
    {

        final WiFiSetProgress dialog = new WiFiSetProgress();
        // Showing happens on the subscribing thread, before observeOn; the dismissals below it run
        // on the main thread.
        return tObservable.doOnSubscribe(new Action0() {
            @Override
            public void call()
            {
                dialog.singletonShow(ctx.getSupportFragmentManager(), "FragmentDialog");
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<T>() {
            @Override
            public void call(T t)
            {
                if (dialog != null)
                {
                    // Each item triggers a dismissal, so the dialog closes on the first result
                    // while the stream may continue.
                    dialog.dismissAllowingStateLoss();
                }
            }
        }).doAfterTerminate(new Action0() {
            @Override
            public void call()
            {
                if (dialog != null)
                {
                    // Handles streams that end with no item or with an error, where the onNext
                    // dismissal never ran.
                    dialog.dismissAllowingStateLoss();
                }
            }
        }).compose(ctx.<T>bindUntilEvent(ActivityEvent.DESTROY));
    }
}
