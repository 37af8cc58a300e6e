/*
 * Applied with compose to a status request. Its errors flow into retryWhen, where each is paired
 * with an attempt number and then either mapped to a timer that resubscribes the request or
 * rethrown.
 */
package com.draradex.solarmanpro.rxjava.transformer;

import com.draradex.solarmanpro.exception.ConfigServerVerfyNoEnoughDataException;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Polls the server for the logger's status: while the server answers "not enough data yet"
 * (ConfigServerVerfyNoEnoughDataException) the check is resubscribed every RETRY_INTERVAL
 * seconds, at most RETRY_COUNT times; any other error ends it.
 */
public class LoggerStatusCheckTransformer<T> implements Observable.Transformer<T, T> {

    private static final int RETRY_INTERVAL = 10;
    /**
     * At 10 seconds apart, 18 retries give at most 180 seconds of waiting before the next no-data
     * error is passed on.
     */
    private static final int RETRY_COUNT = 18;

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Throwable> errors) {
                // The range holds one number more than RETRY_COUNT, so the 19th error meets index
                // 19 and ends the check as an error, rather than zip completing silently.
                return errors.zipWith(Observable.range(1, RETRY_COUNT + 1), new Func2<Throwable, Integer, Throwable>() {
                    @Override
                    public Throwable call(Throwable e, Integer index) {
                        return index <= RETRY_COUNT && e instanceof ConfigServerVerfyNoEnoughDataException ? null : e;
                    }
                }).flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable e) {
                        // The timer's single emission is what makes retryWhen subscribe to the
                        // request again.
                        return e != null ? Observable.error(e) : Observable.timer(RETRY_INTERVAL, TimeUnit.SECONDS);
                    }
                });
            }
        });
    }
}
