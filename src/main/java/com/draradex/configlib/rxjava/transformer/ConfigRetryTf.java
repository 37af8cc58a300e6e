/*
 * Applies delayed retry to any Observable through retryWhen. Each error is paired with an attempt
 * number and, while attempts remain and retries allows it, is answered with a timer whose emission
 * resubscribes the source. Otherwise the error is re-emitted and the stream ends. Subclasses
 * narrow which errors retry by overriding retries.
 */
package com.draradex.configlib.rxjava.transformer;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Resubscribes after an error, up to retryCount times, waiting interval seconds in between; the
 * last error, or one that retries refuses, goes on.
 */
public class ConfigRetryTf<T> implements Observable.Transformer<T, T> {

    private final int retryCount;
    private final int interval;

    public ConfigRetryTf() {
        this(3, 1);
    }

    public ConfigRetryTf(int retryCount, int interval) {
        this.retryCount = retryCount;
        this.interval = interval;
    }

    @Override
    public Observable<T> call(Observable<T> tObservable) {
        return tObservable.retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Throwable> errors) {
                // The range supplies attempts 1 to retryCount + 1. With the default of 3, errors
                // one to three each wait a second and resubscribe, and the fourth error (attempt
                // 4) exceeds retryCount and is passed on, so the source runs at most four times.
                // With retryCount 0, the first error goes straight through.
                return errors.zipWith(Observable.range(1, retryCount + 1), new Func2<Throwable, Integer, Object[]>() {
                    @Override
                    public Object[] call(Throwable throwable, Integer attempt) {
                        return new Object[]{throwable, attempt};
                    }
                }).flatMap(new Func1<Object[], Observable<?>>() {
                    @Override
                    public Observable<?> call(Object[] pair) {
                        if (!retries((Throwable) pair[0]) || (Integer) pair[1] > retryCount) {
                            return Observable.error((Throwable) pair[0]);
                        }
                        return Observable.timer(interval, TimeUnit.SECONDS);
                    }
                });
            }
        });
    }

    protected boolean retries(Throwable e) {
        return true;
    }
}
