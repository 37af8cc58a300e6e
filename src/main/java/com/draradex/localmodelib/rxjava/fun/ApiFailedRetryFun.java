/*
 * Supplies the notification handler for RxJava 1 retryWhen. It numbers each upstream error and
 * resubscribes after a fixed delay only while the error is a socket or connect timeout and
 * attempts remain. Any other error, or one past the limit, gets state -1. Subclasses can override
 * onException to act on other states.
 */
package com.draradex.localmodelib.rxjava.fun;

import com.draradex.solarmanpro.base.AbstractActivity;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import org.jboss.netty.channel.ConnectTimeoutException;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class ApiFailedRetryFun implements Func1<Observable<? extends Throwable>, Observable<?>> {
    //秒
    private final int RETRY_INTERVAL = 1;
    /**
     * Defaults used by the one-argument constructor: one second between attempts and three
     * retries.
     */
    private final int RETRY_COUNT = 3;
    protected long retryInterval;
    protected int retryCount;
    protected AbstractActivity ctx;

    public ApiFailedRetryFun(long retryInterval, int retryCount, AbstractActivity ctx) {
        this.retryInterval = retryInterval;
        this.retryCount = retryCount;
        this.ctx = ctx;
    }

    public ApiFailedRetryFun(AbstractActivity ctx) {
        this.ctx = ctx;
        retryInterval = RETRY_INTERVAL;
        retryCount = RETRY_COUNT;
    }


    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        // Zipping with range(1, retryCount + 1) gives each error its attempt number; with the
        // default count of 3, timeout errors 1 to 3 map to 100 and a fourth error maps to -1, so
        // the source runs at most four times.
        return observable
                .zipWith(
                        Observable.range(1, retryCount + 1),//zip将两个 Observables 按照相同的位置（索引） 结合起来
                        new Func2<Throwable, Integer, Integer>() {
                            @Override
                            public Integer call(Throwable throwable, Integer integer) {
                                // Past the last allowed attempt the state is -1 whatever the
                                // error; with retryCount 0 even the first error gets -1.
                                if (integer > retryCount) {
                                    return -1;
                                }
                                // Only these two timeout types are retried; 100 is just a marker,
                                // since onException treats every value other than -1 alike.
                                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectTimeoutException) {
                                    return 100;
                                }
                                return -1;
                            }
                        }
                )

                .flatMap(new Func1<Integer, Observable<? extends Long>>() { //flatMap接收一个Integer类型的重试状态值，并返回一个Observable对象
                    @Override
                    public Observable<? extends Long> call(Integer integer) {
                        return onException(observable, integer);
                    }
                });
    }


    /**
     * 子类可以重写此方法, 增加新的异常处理
     *
     * @param retryState retryState==-1 表示不再重试, 发出错误
     */
    protected Observable<? extends Long> onException(Observable<? extends Throwable> observable, long retryState) {
        if (retryState == -1) {
            return observable.flatMap(new Func1<Throwable, Observable<Long>>() {
                @Override
                public Observable<Long> call(Throwable throwable) {
                    return Observable.error(throwable);
                }
            });
        }
        // The timer emits one value after retryInterval seconds, and that emission is what makes
        // retryWhen resubscribe to the source.
        return Observable.timer(retryInterval, TimeUnit.SECONDS);
    }
}
