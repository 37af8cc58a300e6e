package com.draradex.configlib.rxjava.transformer;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonwidget.Dialog.ProgressFragDialog;
import com.draradex.configlib.rxjava.retryfun.ConcurrentTimeOutRetryFun;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Shows a progress dialog and retries the source once, immediately, when it fails with a
 * TimeoutException.
 */
public class WifiScanTf<T> implements Observable.Transformer<T, T>
{


    private AbstractActivity ctx;

    public WifiScanTf(AbstractActivity ctx)
    {
        this.ctx = ctx;
    }

    @Override
    public Observable<T> call(Observable<T> tObservable)
    {


        final ProgressFragDialog dialog = new ProgressFragDialog();
        return tObservable.doOnSubscribe(new Action0() {
            @Override
            public void call()
            {
                dialog.singletonShow(ctx.getSupportFragmentManager(), "FragmentDialog");
            }
        }).retryWhen(new ConcurrentTimeOutRetryFun( ctx)).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {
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
