/*
 * Retry function for retryWhen: each error from the source is paired with a running attempt
 * number. The pair decides whether the error is handed to the inherited onException or passed on.
 */
package com.draradex.solarmanpro.rxjava.retryfun;

import android.app.Activity;

import com.draradex.solarmanpro.exception.TokenInvalideException;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * The default retry of ApiTransformer: only a missing token (TokenInvalideException) is retried,
 * retryCount times at retryInterval seconds, so a token stored meanwhile is picked up. Every other
 * error passes on at once.
 */
public class TokenInvalidRetryFun extends ApiFailedRetryFun {

    public TokenInvalidRetryFun(Activity ctx) {
        super(ctx);
    }

    @Override
    public Observable<?> call(final Observable<? extends Throwable> observable) {
        // range(1, retryCount + 1) yields one number more than retryCount. The error after the
        // last allowed retry therefore meets index retryCount + 1 and is passed on, instead of zip
        // completing once the range runs out.
        return observable
                .zipWith(Observable.range(1, retryCount + 1), new Func2<Throwable, Integer, Throwable>() {
                    @Override
                    public Throwable call(Throwable e, Integer index) {
                        if (index > retryCount || !(e instanceof TokenInvalideException)) {
                            return e;
                        }
                        // Null marks an error to retry; the flatMap below tells it apart from a
                        // real error.
                        return null;
                    }
                })
                .flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable e) {
                        if (e != null) {
                            return Observable.error(e);
                        }
                        // Hands the error stream to the inherited onException, whose returned
                        // observable drives the resubscription.
                        return onException(observable, 1);
                    }
                });
    }
}
