/*
 * Serves as a retryWhen handler that decides, for each failed attempt, whether to resubscribe
 * after a delay or give up. Each incoming error is paired with an attempt index from a range of
 * retryCount + 1 numbers. The pairing function maps the error to a flag, and onException turns any
 * flag other than -1 into a timer of retryInterval seconds, whose emission triggers the
 * resubscription. Socket and connect timeouts, RetryableApiException and TokenInvalideException
 * are retried; any other error, or any error past the allowed count, gets the flag -1.
 */
package com.draradex.solarmanpro.rxjava.retryfun;

import android.app.Activity;

import com.draradex.solarmanpro.exception.RetryableApiException;
import com.draradex.solarmanpro.exception.TokenInvalideException;
import com.orhanobut.logger.Logger;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import org.apache.http.conn.ConnectTimeoutException;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class ApiFailedRetryFun implements Func1<Observable<? extends Throwable>, Observable<?>> {

    /**
     * These defaults are used by the Activity-only constructor: one second between tries and three
     * retries.
     */
    private final int RETRY_INTERVAL = 1;
    private final int RETRY_COUNT = 3;

    protected int retryCount;
    protected long retryInterval;
    protected Activity ctx;

    /**
     * 构造方法
     *
     * @param retryInterval: 重连的间隔时间 单位：秒
     * @param retryCount:    重连的次数
     * @param ctx:           上下文
     */
    public ApiFailedRetryFun(long retryInterval, int retryCount, Activity ctx) {
        super();
        this.retryInterval = retryInterval;
        this.retryCount = retryCount;
        this.ctx = ctx;
    }

    /**
     * 构造方法
     *
     * @param ctx: 上下文
     */
    public ApiFailedRetryFun(Activity ctx) {
        super();
        this.ctx = ctx;
        retryInterval = RETRY_INTERVAL;
        retryCount = RETRY_COUNT;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {

        return observable

                .zipWith(Observable.range(1, retryCount + 1),

                        new Func2<Throwable, Integer, Integer>() {
                            @Override
                            public Integer call(Throwable e, Integer index) {
                                Logger.d(e.toString());
                                //超过重连次数还是失败则不做重连处理
                                if (index > retryCount) return -1;

                                //socket超时会重连
                                if (e instanceof SocketTimeoutException
                                        || e instanceof ConnectTimeoutException) {
                                    // The values 100 and 1 only mean "retry": onException treats
                                    // every value other than -1 alike, and the wait is always
                                    // retryInterval seconds.
                                    return 100;
                                }
                                //自定义的可重连异常需要重连
                                if (e instanceof RetryableApiException) {
                                    return 100;
                                }
                                //token过期时需要重连
                                if (e instanceof TokenInvalideException) {
                                    return 1;
                                }

                                return -1;
                            }
                        })

                .flatMap(new Func1<Integer, Observable<? extends Long>>() {

                    @Override
                    public Observable<? extends Long> call(Integer integer) {

                        // The Integer flag is widened to long here. The error observable itself is
                        // also passed, so the no-retry branch can build its result from it.
                        return onException(observable, integer);
                    }
                });

    }

    /**
     * 重连时间间隔的处理
     *
     * @param observable
     * @param length:    重连标示，-1 表示不重连
     * @return 重连的定时器或错误
     */
    protected Observable<? extends Long> onException(Observable<? extends Throwable> observable,
                                                     long length) {

        //失败重连标示，length == -1是不重连
        if (length == -1) {
            return observable
                    .flatMap(new Func1<Throwable, Observable<Long>>() {
                        @Override
                        public Observable<Long> call(Throwable throwable) {
                            return Observable.error(throwable);
                        }
                    });
        } else {
            //设置timer完成指定时间后触发，并指定任务间隔
            return Observable.timer(retryInterval, TimeUnit.SECONDS);
        }
    }

}
