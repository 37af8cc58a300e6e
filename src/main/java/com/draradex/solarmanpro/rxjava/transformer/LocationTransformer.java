/*
 * Wraps a location request observable so it runs on the io scheduler, delivers on the main thread,
 * shows a LocationProgressDialog while active, and stops when the hosting activity is destroyed.
 * Each constructor sets exactly one of the two activity fields; call uses whichever is non-null
 * for the fragment manager and the lifecycle binding. A new dialog is created on each call, so
 * every composed observable has its own.
 */
package com.draradex.solarmanpro.rxjava.transformer;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.dialog.LocationProgressDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class LocationTransformer<T> implements Observable.Transformer<T,T>{
    /**
     * ctx is null exactly when an AbstractAppCompatActivity constructor was used; call tests ctx
     * == null to choose activity instead.
     */
    private AbstractActivity ctx;
    private AbstractAppCompatActivity activity;
    private boolean isShowProgressDialog = true;

    public LocationTransformer(AbstractActivity ctx, boolean isShowProgressDialog) {
        this.ctx = ctx;
        this.isShowProgressDialog = isShowProgressDialog;
    }

    public LocationTransformer(AbstractAppCompatActivity activity, boolean isShowProgressDialog) {
        this.activity = activity;
        this.isShowProgressDialog = isShowProgressDialog;
    }

    public LocationTransformer(AbstractActivity ctx) {
        this(ctx,true);
    }

    public LocationTransformer(AbstractAppCompatActivity activity) {
        this(activity,true);
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        //定位进度对话框
        final LocationProgressDialog dialog = new LocationProgressDialog();
        return observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isShowProgressDialog && dialog != null){
                            // This runs on the subscribing thread, because it sits below
                            // subscribeOn.
                            dialog.singletonShow(ctx==null?activity.getSupportFragmentManager():ctx.getSupportFragmentManager(),"FragmentDialog");
                        }
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on any unsubscribe, including one caused by the DESTROY binding,
                        // and dismisses only when isShowingDialog reports the dialog as shown.
                        if (dialog == null || !dialog.isShowingDialog()) return;

                        dialog.dismissAllowingStateLoss();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Handles completion and error on the main thread; together with the
                        // unsubscribe action above, either path may be the one that closes the
                        // dialog.
                        if (dialog == null || !dialog.isShowingDialog()) return;
                        dialog.dismissAllowingStateLoss();
                    }
                })
                .compose(ctx == null?activity.bindUntilEvent(ActivityEvent.DESTROY):ctx.bindUntilEvent(ActivityEvent.DESTROY));
    }
}
