package com.draradex.configlib.rxjava.transformer;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonwidget.Dialog.ProgressFragDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Shows a progress dialog from subscription until the stream completes or errors; emitted items do
 * not close it.
 */
public class ProgressClosedByTerminateTf<T> implements Observable.Transformer<T, T>
{


    private AbstractActivity ctx;

    public ProgressClosedByTerminateTf(AbstractActivity ctx)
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
        }).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(new Action0() {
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
