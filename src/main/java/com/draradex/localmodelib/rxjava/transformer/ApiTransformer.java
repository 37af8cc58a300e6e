package com.draradex.localmodelib.rxjava.transformer;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonwidget.Dialog.ProgressFragDialog;
import com.draradex.localmodelib.rxjava.fun.ApiFailedRetryFun;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Builds transformers that add threading, an optional progress dialog, retries and lifecycle
 * binding to an API call.
 */
public class ApiTransformer {
    public static <T> Observable.Transformer<T, T> apiTransformer(AbstractActivity activity) {
        // Defaults to showing the dialog and retrying timeouts with the default interval and
        // count.
        return apiTransformer(activity, true, new ApiFailedRetryFun(activity));
    }

    public static <T> Observable.Transformer<T, T> apiTransformer(AbstractActivity activity, boolean isShowDialog) {
        return apiTransformer(activity, isShowDialog, new ApiFailedRetryFun(activity));
    }

    public static <T> Observable.Transformer<T, T> apiTransformer(AbstractActivity activity, boolean isShowDialog, Func1<Observable<? extends Throwable>, Observable<?>> retryfun) {
        // One dialog instance is shared by every observable this transformer is applied to.
        ProgressFragDialog dialog = new ProgressFragDialog();
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                //执行操作
                Observable<T> tnObservable = observable
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(AndroidSchedulers.mainThread())

                        //回调
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                if (isShowDialog) {
                                    dialog.singletonShow(activity.getSupportFragmentManager(), "FragmentDialog");
                                }
                            }
                        })
                        .doOnUnsubscribe(new Action0() {
                            @Override
                            public void call() {
                            }
                        });

                //失败重试
                //给源 Observable 加上重试机制。当 Observable 发生错误的时候，仅当retryWhen 中的Observable有onNext 时 ，这时retryWhen里面的Observable的onNext会被触发，
                // 会重新订阅源Observable尝试重连。 不过有个要注意的是，如果retryWhen中的Observable走的是onCompleted或者onError，则之前的 Observable 也会走onCompleted或者onError。
                if (retryfun != null) {
                    // Retry is placed before observeOn, so resubscriptions happen on the io
                    // scheduler, not the main thread.
                    tnObservable = tnObservable.retryWhen(retryfun);
                }

                //收尾工作
                tnObservable = tnObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(new Action0() {
                            @Override
                            public void call() {
                                // Runs after any termination, error included, so the dialog closes
                                // even when the retries run out.
                                if (isShowDialog && dialog != null) {
                                    dialog.dismissAllowingStateLoss();
                                }
                            }
                        })
                        .compose(activity.bindUntilEvent(ActivityEvent.DESTROY));//绑定生命周期

                return tnObservable;
            }
        };
    }
}
