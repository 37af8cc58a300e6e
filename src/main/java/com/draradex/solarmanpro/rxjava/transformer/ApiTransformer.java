/*
 * Supplies RxJava Observable.Transformer factories that wrap a network request with threading, an
 * optional progress dialog, automatic retry and lifecycle binding. There are two parallel groups
 * of three overloads, one for AbstractActivity and one for AbstractAppCompatActivity, and both
 * build identical chains. The shorter overloads fill in a shown dialog and a TokenInvalidRetryFun,
 * then delegate to the three-argument form. Each returned transformer owns one ProgressFragDialog,
 * created when the factory is called; it is shown when a composed observable is subscribed and
 * hidden when that observable terminates or is unsubscribed. The binding to ActivityEvent.DESTROY
 * is applied last, so destroying the activity unsubscribes the whole chain.
 */
package com.draradex.solarmanpro.rxjava.transformer;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.dialog.ProgressFragDialog;
import com.draradex.solarmanpro.rxjava.retryfun.TokenInvalidRetryFun;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @Desc: 所有网络请求前的数据预处理:
 * @1.subscribeOn(Schedulers.io()) 异步线程的指定
 * @2.Observable.retryWhen()请求的重连
 * @3.observeOn(AndroidSchedulers.mainThread())主线程的设置
 * @4.订阅后的一些处理 订阅时显示dialog
 * @5.RxLifeCycle的处理
 */

public class ApiTransformer {
    
    
    /**
     * Shows the progress dialog and uses the token retry handler.
     */
    public static <T> Observable.Transformer<T, T> apiTransformer(final AbstractActivity activity) {
        return apiTransformer(activity, true);
    }
    
    public static <T> Observable.Transformer<T, T> apiTransformer(final AbstractActivity activity,
                                                                  final boolean isShowDialog) {
        return apiTransformer(activity, isShowDialog, new TokenInvalidRetryFun(activity));
    }
  
    /**
     * apiTransformer
     *
     * @param activity
     * @param retryfun 可以有三种情况 一:不重连 二:token过期重连 三:一般网络错误重连
     */
    public static <T> Observable.Transformer<T, T> apiTransformer(
            final AbstractActivity activity, final boolean isShowDialog,
            final Func1<Observable<? extends Throwable>, Observable<?>> retryfun) {
        
        
        
        //这里对于多次调用同一请求只显示一个dialog的问题: 订阅前的一些处理  若观察者在onStart()方法中调用多次
        //doOnSubscribe() 会执行多次  若已显示就不showDialog了
        final ProgressFragDialog dialog = new ProgressFragDialog();
        
        // The dialog is captured by this transformer, so every observable composed with the same
        // instance shares it; calling the factory again creates a new dialog.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                
                // The request runs on the io scheduler. Because doOnSubscribe sits below
                // subscribeOn, its action runs on the thread that subscribes, not on io.
                // Unsubscription is moved to the main thread.
                Observable<T> observeTemp = observable.subscribeOn(Schedulers.io())

                        .unsubscribeOn(AndroidSchedulers.mainThread())

                        .doOnSubscribe(new Action0() {
                            
                            @Override
                            public void call() {
                                // retryWhen is applied below this operator, so each retry
                                // resubscribes through here and singletonShow is called once per
                                // attempt.
                                if (isShowDialog) {

                                    dialog.singletonShow(activity.getSupportFragmentManager(), "FragmentDialog");

                                }
                            }
                        })

                        .doOnUnsubscribe(new Action0() {
                            // Does nothing; dismissal on unsubscribe is handled further down the
                            // chain.
                            @Override
                            public void call() {

                            }
                        });


                //如果设置了请求重连机制(自动)
                if (retryfun != null) observeTemp = observeTemp.retryWhen(retryfun);

                // A null retryfun leaves the request without retry, so the first error reaches the
                // subscriber. Results and the dismiss actions below run on the main thread.
                return observeTemp.observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(new Action0() {
                            @Override
                            public void call() {
                                // doAfterTerminate fires only after onCompleted or onError; a
                                // request cancelled before it finishes is handled by the
                                // doOnUnsubscribe below instead.
                                if(!isShowDialog)return;

                                if (dialog != null) dialog.dismissAllowingStateLoss();

                            }
                        })

                        .doOnUnsubscribe(new Action0() {
                            @Override
                            public void call() {
                                // Covers unsubscription by the subscriber or by the DESTROY
                                // binding, either of which can happen without a terminal event.
                                if (isShowDialog) dialog.singletonDismiss();
                            }
                        })

                        .compose(activity.bindUntilEvent(ActivityEvent.DESTROY));

            }
        };
    }


    /**
     * Same defaults as the AbstractActivity overloads: the dialog is shown and the token retry
     * handler is used.
     */
    public static <T> Observable.Transformer<T, T> apiTransformer(final AbstractAppCompatActivity activity) {
        return apiTransformer(activity, true);
    }

    public static <T> Observable.Transformer<T, T> apiTransformer(final AbstractAppCompatActivity activity,
                                                                  final boolean isShowDialog) {
        return apiTransformer(activity, isShowDialog, new TokenInvalidRetryFun(activity));
    }

    /**
     * apiTransformer
     *
     * @param activity activity
     * @param isShowDialog boolean
     * @param retryfun 可以有三种情况 一:不重连 二:token过期重连 三:一般网络错误重连
     */
    public static <T> Observable.Transformer<T, T> apiTransformer(
            final AbstractAppCompatActivity activity, final boolean isShowDialog,
            final Func1<Observable<? extends Throwable>, Observable<?>> retryfun) {

        //这里对于多次调用同一请求只显示一个dialog的问题: 订阅前的一些处理  若观察者在onStart()方法中调用多次
        //doOnSubscribe() 会执行多次  若已显示就不showDialog了
        final ProgressFragDialog dialog = new ProgressFragDialog();

        // This chain matches the AbstractActivity version above step for step, so a change to one
        // needs the same change in the other.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {

                Observable<T> observeTemp = observable.subscribeOn(Schedulers.io())

                        .unsubscribeOn(AndroidSchedulers.mainThread())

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


                //如果设置了请求重连机制(自动)
                if (retryfun != null) observeTemp = observeTemp.retryWhen(retryfun);

                return observeTemp.observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(new Action0() {
                            @Override
                            public void call() {
                                if(!isShowDialog)return;

                                if (dialog != null) dialog.dismissAllowingStateLoss();

                            }
                        })

                        .doOnUnsubscribe(new Action0() {
                            @Override
                            public void call() {
                                if (isShowDialog) dialog.singletonDismiss();
                            }
                        })

                        .compose(activity.bindUntilEvent(ActivityEvent.DESTROY));

            }
        };
    }

}
