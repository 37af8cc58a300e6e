package com.draradex.configlib.rxjava.transformer;

import com.draradex.configlib.exception.HaveNotConnectToSomeWiFiException;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Back from the Wi-Fi settings the phone may still be joining: while it is not connected to any
 * Wi-Fi the check runs again each second, up to RETRY_COUNT times. Other errors go on at once.
 */
public class ConnectWiFiBySetRetryTf<T> implements Observable.Transformer<T, T> {

    private static final int RETRY_COUNT = 5;

    @Override
    public Observable<T> call(Observable<T> tObservable) {
        return tObservable.retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Throwable> errors) {
                return errors.zipWith(Observable.range(1, RETRY_COUNT + 1), new Func2<Throwable, Integer, Object[]>() {
                    @Override
                    public Object[] call(Throwable throwable, Integer attempt) {
                        return new Object[]{throwable, attempt};
                    }
                }).flatMap(new Func1<Object[], Observable<?>>() {
                    @Override
                    public Observable<?> call(Object[] pair) {
                        if (!(pair[0] instanceof HaveNotConnectToSomeWiFiException) || (Integer) pair[1] > RETRY_COUNT) {
                            return Observable.error((Throwable) pair[0]);
                        }
                        return Observable.timer(1, TimeUnit.SECONDS);
                    }
                });
            }
        });
    }
}
