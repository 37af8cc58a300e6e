/*
 * Exposes UDP configuration commands as cold RxJava Observables on top of the shared
 * SubUdpManager. Each subscription sends the request once through sendCommand, passing a decoder
 * that wraps a NettyResponseListener. That listener turns a decoded reply into onNext plus
 * onCompleted, and a failure into onError. The methods differ only in the decoder, the reply type
 * and whether a timeout or key is forwarded. Results arrive on whichever thread calls the
 * listener, so UI work needs observeOn, as the progress transformers do.
 */
package com.draradex.configlib.socket.api.netty;

import com.draradex.configlib.socket.api.netty.codec.ATRetValueDecoder;
import com.draradex.configlib.socket.api.netty.codec.AtCommandRetDecoder;
import com.draradex.configlib.socket.api.netty.codec.ScanDeviceOnceDecoder;
import com.draradex.configlib.socket.api.netty.codec.VertifyScanDecoder;
import com.draradex.configlib.socket.api.netty.codec.WANNDecoder;
import com.draradex.configlib.socket.api.netty.codec.WSLKDecoder;
import com.draradex.configlib.socket.api.netty.reqbean.AtCommandSendBean;
import com.draradex.configlib.socket.api.netty.reqbean.AtCommandWithExpRetBean;
import com.draradex.configlib.socket.api.netty.retbean.AtRetBean;
import com.draradex.configlib.socket.api.netty.retbean.BaseRetBean;
import com.draradex.configlib.socket.api.netty.retbean.CollectorBean;
import com.draradex.configlib.socket.api.netty.retbean.WANNRetBean;
import com.draradex.configlib.socket.api.netty.retbean.WSLKRetBean;
import com.draradex.rxnetty.responselistener.NettyResponseListener;

import rx.Observable;
import rx.Subscriber;

public class ConfigApi
{

    /**
     * Obtained from SubUdpManager.getInstance, so all ConfigApi instances send through the same
     * manager.
     */
    private SubUdpManager udpManager;

    public ConfigApi()
    {
        udpManager = SubUdpManager.getInstance();
    }
    /**
     * Lets AtCommandRetDecoder check the reply against reqBean.getExpectedRet(); the decoded
     * BaseRetBean is emitted once, then the stream completes.
     */
    public Observable<BaseRetBean> sendAtCommand(final AtCommandWithExpRetBean reqBean)
    {
        return Observable.create(new Observable.OnSubscribe<BaseRetBean>()
        {
            @Override
            public void call(final Subscriber<? super BaseRetBean> subscriber)
            {

                NettyResponseListener messageListener = new NettyResponseListener<BaseRetBean>() {
                    @Override
                    public void onSuccessNettyThread(BaseRetBean baseRetBean)
                    {
                        // Unlike RxDialog, there is no isUnsubscribed check before emitting.
                        subscriber.onNext(baseRetBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onExceptionNettyThread(Throwable e)
                    {
                        // onError ends the stream. Under a retryWhen handler such as
                        // ConcurrentTimeOutRetryFun, a TimeoutException here causes a
                        // resubscription, which sends the command again.
                        subscriber.onError(e);
                    }
                };
                // The command string is taken from reqBean and passed alongside the bean itself.
                udpManager.sendCommand(reqBean, reqBean.getCommand(),
                        new AtCommandRetDecoder(messageListener, reqBean.getExpectedRet()));
            }
        });

    }
    /**
     * Same flow as sendAtCommand, but ATRetValueDecoder gets no expected reply and the result is
     * an AtRetBean.
     */
    public Observable<AtRetBean> sendAtCommandWithValeRet(final AtCommandWithExpRetBean reqBean)
    {
        return Observable.create(new Observable.OnSubscribe<AtRetBean>()
        {
            @Override
            public void call(final Subscriber<? super AtRetBean> subscriber)
            {

                NettyResponseListener messageListener = new NettyResponseListener<AtRetBean>() {
                    @Override
                    public void onSuccessNettyThread(AtRetBean baseRetBean)
                    {
                        subscriber.onNext(baseRetBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onExceptionNettyThread(Throwable e)
                    {
                        subscriber.onError(e);
                    }
                };
                udpManager.sendCommand(reqBean, reqBean.getCommand(), new ATRetValueDecoder(messageListener));
            }
        });

    }
    /**
     * Sends with a null decoder and emits true right after sendCommand returns, so true means only
     * that the send call returned, not that the device answered.
     */
    public Observable<Boolean> sendAtCommandWithoutRet(final AtCommandSendBean reqBean)
    {
        return Observable.create(new Observable.OnSubscribe<Boolean>()
        {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber)
            {
                udpManager.sendCommand(reqBean, reqBean.getCommand(), null);
                subscriber.onNext(true);
                subscriber.onCompleted();


            }
        });

    }
    /**
     * Uses the sendCommand overload that takes reqBean.getTimeout(); ScanDeviceOnceDecoder yields
     * a single CollectorBean.
     */
    public Observable<CollectorBean> sendScanCommandOnce(final AtCommandSendBean reqBean)
    {
        return Observable.create(new Observable.OnSubscribe<CollectorBean>()
        {
            @Override
            public void call(final Subscriber<? super CollectorBean> subscriber)
            {
                NettyResponseListener messageListener = new NettyResponseListener<CollectorBean>() {
                    @Override
                    public void onSuccessNettyThread(CollectorBean baseRetBean)
                    {
                        subscriber.onNext(baseRetBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onExceptionNettyThread(Throwable e)
                    {
                        subscriber.onError(e);
                    }
                };
                udpManager.sendCommand(reqBean, reqBean.getCommand(), new ScanDeviceOnceDecoder(messageListener),
                        reqBean.getTimeout());
            }
        });

    }
    /**
     * Decodes the reply with WANNDecoder into a WANNRetBean, using the sendCommand overload
     * without a timeout argument.
     */
    public Observable<WANNRetBean> sendWANN(final AtCommandSendBean reqBean)
    {
        return Observable.create(new Observable.OnSubscribe<WANNRetBean>()
        {
            @Override
            public void call(final Subscriber<? super WANNRetBean> subscriber)
            {
                NettyResponseListener messageListener = new NettyResponseListener<WANNRetBean>() {
                    @Override
                    public void onSuccessNettyThread(WANNRetBean baseRetBean)
                    {
                        subscriber.onNext(baseRetBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onExceptionNettyThread(Throwable e)
                    {
                        subscriber.onError(e);
                    }
                };

                udpManager.sendCommand(reqBean, reqBean.getCommand(), new WANNDecoder(messageListener));
            }
        });

    }
    /**
     * Same shape as sendWANN, with WSLKDecoder producing a WSLKRetBean.
     */
    public Observable<WSLKRetBean> sendWSLK(final AtCommandSendBean reqBean)
    {
        return Observable.create(new Observable.OnSubscribe<WSLKRetBean>()
        {
            @Override
            public void call(final Subscriber<? super WSLKRetBean> subscriber)
            {
                NettyResponseListener messageListener = new NettyResponseListener<WSLKRetBean>() {
                    @Override
                    public void onSuccessNettyThread(WSLKRetBean baseRetBean)
                    {
                        subscriber.onNext(baseRetBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onExceptionNettyThread(Throwable e)
                    {
                        subscriber.onError(e);
                    }
                };
                udpManager.sendCommand(reqBean, reqBean.getCommand(), new WSLKDecoder(messageListener));
            }
        });

    }

    /**
     * Forwards both reqBean.getTimeout() and key to sendCommand; VertifyScanDecoder checks the
     * reply against reqBean.getExpectedRet().
     */
    public Observable<BaseRetBean> sendVertify(final AtCommandWithExpRetBean reqBean, final String key)
    {
        return Observable.create(new Observable.OnSubscribe<BaseRetBean>()
        {
            @Override
            public void call(final Subscriber<? super BaseRetBean> subscriber)
            {

                NettyResponseListener messageListener = new NettyResponseListener<BaseRetBean>() {
                    @Override
                    public void onSuccessNettyThread(BaseRetBean baseRetBean)
                    {
                        subscriber.onNext(baseRetBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onExceptionNettyThread(Throwable e)
                    {
                        subscriber.onError(e);
                    }
                };

                udpManager.sendCommand(reqBean, reqBean.getCommand(),
                        new VertifyScanDecoder(messageListener, reqBean.getExpectedRet()), reqBean.getTimeout(), key);
            }
        });

    }
}
