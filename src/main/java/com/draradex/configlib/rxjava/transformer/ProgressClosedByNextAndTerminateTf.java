package com.draradex.configlib.rxjava.transformer;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonwidget.Dialog.ProgressFragDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Shows a progress dialog while subscribed and hides it on the first item or on termination,
 * whichever comes first.
 */
public class ProgressClosedByNextAndTerminateTf<T> implements Observable.Transformer<T, T>
{


    private AbstractActivity ctx;

    public ProgressClosedByNextAndTerminateTf(AbstractActivity ctx)
    {
        this.ctx = ctx;
    }

    @Override
    public Observable<T> call(Observable<T> tObservable)
    {


        // One dialog per call to compose. If the result is subscribed more than once, every
        // subscription shares it.
        final ProgressFragDialog dialog = new ProgressFragDialog();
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
                    dialog.dismissAllowingStateLoss();
                }
            }
        }).doAfterTerminate(new Action0() {
            @Override
            public void call()
            {
                if (dialog != null)
                {
                    dialog.dismissAllowingStateLoss();
                }
            }
        }).compose(ctx.<T>bindUntilEvent(ActivityEvent.DESTROY));
    }
}
