/*
 * Retry handler for retryWhen that resubscribes the source only after a TimeoutException. It
 * retries at most retryCount times, waiting retryInterval seconds between attempts, or not at all
 * when that is zero. Each incoming error is paired with an attempt number from 1 to retryCount +
 * 1. An attempt number past retryCount, or any error that is not a timeout, maps to the stop value
 * -1 instead of a retry signal.
 */
package com.draradex.configlib.rxjava.retryfun;

import com.draradex.solarmanpro.base.AbstractActivity;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Func1<Observable<? extends Throwable>, Observable<?>>实现的是在异常发生，进行重试
 */
public class ConcurrentTimeOutRetryFun implements Func1<Observable<? extends Throwable>, Observable<?>>
{

    /**
     * 间隔（秒）
     */
    protected long retryInterval;

    /**
     * 重试次数
     */
    protected int retryCount;


    protected AbstractActivity ctx;
    /**
     * Defaults for the single-argument constructor: one retry with no delay.
     */
    private final int RETRY_INTERVAL=0;
    private final int RETRY_COUNT=1;

    public ConcurrentTimeOutRetryFun(long retryInterval, int retryCount, AbstractActivity ctx)
    {
        this.retryInterval = retryInterval;
        this.retryCount = retryCount;
        this.ctx = ctx;
    }

    public ConcurrentTimeOutRetryFun(AbstractActivity ctx)
    {
        this.ctx = ctx;
        this.retryInterval = RETRY_INTERVAL;
        this.retryCount = RETRY_COUNT;
    }

    @Override
    public Observable<?> call(final Observable<? extends Throwable> observable)
    {
        // zipWith pairs the n-th error with n. For example, retryCount 1 gives the range 1..2, so
        // a first timeout (1) retries and a second error (2 > 1) stops.
        return observable.zipWith(
                Observable.range(1, retryCount + 1),
                new Func2<Throwable, Integer, Integer>() {
                    @Override
                    public Integer call(Throwable error, Integer integer)
                    {
                       if(integer>retryCount)
                           return -1;
                       // Only the comparison with -1 matters downstream, so any other value such
                       // as 100 means retry.
                       if(error instanceof TimeoutException)
                           return 100;
                       return -1;
                    }
                }).flatMap(new Func1<Integer, Observable<? extends Long>>() {
            @Override
            public Observable<? extends Long> call(Integer integer)
            {
                final int STOP=-1;

                if (integer == STOP)
                {

                    return observable.flatMap(new Func1<Throwable, Observable<Long>>() {
                        @Override
                        public Observable<Long> call(Throwable throwable)
                        {
                            return Observable.error(throwable);
                        }
                    });
                }
                // just(1L) emits at once, making the resubscription immediate, while timer delays
                // it by retryInterval seconds.
                if(retryInterval>0)
                return Observable.timer(retryInterval, TimeUnit.SECONDS);
                else
                    return Observable.just(1l);
            }
        });

    }

}
