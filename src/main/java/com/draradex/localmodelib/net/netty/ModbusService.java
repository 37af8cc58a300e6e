/*
 * Runs one request-answer exchange with the data logger for each subscription. The returned
 * Observable is cold: subscribing encodes the frame and opens a fresh TCP channel whose pipeline
 * strips the logger frame. The request is written once the connection is up, and the single answer
 * is emitted before completion. Unsubscribing closes the channel, whether after completion or on
 * timeout. Every error also shows a toast on the given activity. All channels share one lazily
 * created channel factory and its thread pools.
 */
package com.draradex.localmodelib.net.netty;

import android.app.Activity;
import android.widget.Toast;

import com.draradex.localmodelib.R;
import com.draradex.localmodelib.net.netty.codec.LoggerFrameDecoder;
import com.draradex.localmodelib.net.netty.codec.frame.Frame;
import com.draradex.localmodelib.net.netty.handler.FinalDecoder;
import com.draradex.localmodelib.net.netty.handler.UpHandler;
import com.draradex.localmodelib.net.netty.responselistener.NettyResponseListener;
import com.draradex.localmodelib.net.netty.responselistener.NettyStatusListener;
import com.draradex.solarmanprotocol.LoggerAddress;
import com.draradex.solarmanprotocol.exception.FrameEncodeException;
import com.orhanobut.logger.Logger;

import java.net.InetSocketAddress;
import java.nio.channels.ClosedChannelException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelEvent;
import org.jboss.netty.channel.ChannelFactory;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.ChannelState;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

/**
 * Sends one frame to the data logger over TCP (Netty 3) and emits the inverter's Modbus answer.
 * Each call opens its own connection and closes it after the answer. A logger that cannot be
 * reached or does not answer within TIMEOUT_SECONDS ends the Observable with an error and shows
 * the no-answer message on the calling screen.
 */
public class ModbusService {
    /**
     * The same limit serves as the TCP connect limit and as the Rx timeout, which counts from
     * subscription to the answer and so also covers the connect.
     */
    private static final int TIMEOUT_SECONDS = 5;
    private static ChannelFactory channelFactory;

    /**
     * Synchronized so that concurrent first calls create a single factory; later calls reuse it
     * with its boss and worker pools.
     */
    private static synchronized ChannelFactory channelFactory() {
        if (channelFactory == null) {
            channelFactory = new NioClientSocketChannelFactory(Executors.newCachedThreadPool(),
                    Executors.newCachedThreadPool());
        }
        return channelFactory;
    }

    /**
     * Nothing is sent before subscription. Each subscription encodes again, so a resubscription or
     * retry sends a new transfer number over a new connection.
     */
    public static Observable<Byte[]> sendModbus(final String ip, final int port, final Frame frame,
                                                final Activity activity) {
        return Observable.create(new Observable.OnSubscribe<Byte[]>() {
            @Override
            public void call(final Subscriber<? super Byte[]> subscriber) {
                final byte[] request;
                try {
                    // An encoding failure ends the Observable before any connection is opened, and
                    // it still passes through doOnError, so the toast shows in this case too.
                    request = frame.encode();
                } catch (FrameEncodeException e) {
                    subscriber.onError(e);
                    return;
                }
                final NettyResponseListener responseListener = new NettyResponseListener() {
                    @Override
                    public void handleRecv(Byte[] bytes) {
                        // One answer ends the exchange: it is emitted and the Observable completes
                        // at once. The check drops an answer or error that arrives after the
                        // subscriber has gone, for example after the timeout fired.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(bytes);
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void handleException(Throwable throwable) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(throwable);
                        }
                    }
                };
                final NettyStatusListener statusListener = new NettyStatusListener() {
                    @Override
                    public void onStatusChanged(ChannelEvent e) {
                        // Closed by the logger before it answered.
                        if (e instanceof ChannelStateEvent && ((ChannelStateEvent) e).getState() == ChannelState.OPEN
                                && ((ChannelStateEvent) e).getValue() == Boolean.FALSE) {
                            // handleException passes this on only while the subscriber is still
                            // subscribed, so a close seen after the answer has completed does not
                            // reach it.
                            responseListener.handleException(new ClosedChannelException());
                        }
                    }
                };
                ClientBootstrap bootstrap = new ClientBootstrap(channelFactory());
                // A connect that does not finish within this time fails the connect future, and
                // the listener below turns that failure into onError.
                bootstrap.setOption("connectTimeoutMillis", TIMEOUT_SECONDS * 1000);
                // Netty asks for a pipeline per channel, so each connection gets its own
                // LoggerFrameDecoder with its own buffered bytes. The order matters: bytes are cut
                // into logger frames first, the extracted Modbus answer then reaches the response
                // listener, and the last handler sees every upstream event.
                bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
                    @Override
                    public ChannelPipeline getPipeline() {
                        return Channels.pipeline(new LoggerFrameDecoder(),
                                new FinalDecoder(responseListener) {
                                },
                                new UpHandler(statusListener));
                    }
                });
                ChannelFuture connect = bootstrap.connect(
                        new InetSocketAddress(LoggerAddress.host(ip), LoggerAddress.port(port)));
                // Netty hands out the channel before the connect has finished, so an early
                // unsubscription closes a connect that is still in progress.
                final Channel channel = connect.getChannel();
                // Ties the channel's life to the subscription: completion, an error or the timeout
                // each leads to unsubscription and closes the channel.
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        channel.close();
                    }
                }));
                connect.addListener(new ChannelFutureListener() {
                    @Override
                    public void operationComplete(ChannelFuture future) {
                        // Runs on a Netty thread once the connect has ended. The request is
                        // written only after success, and a failed connect reaches the subscriber
                        // as onError.
                        if (future.isSuccess()) {
                            Logger.d("send " + frame.getDesc());
                            channel.write(ChannelBuffers.wrappedBuffer(request));
                        } else {
                            responseListener.handleException(future.getCause());
                        }
                    }
                });
            }
        }).timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors arrive on Netty or timer threads, hence the switch to the UI thread. A
                // null activity skips the toast, but the error still reaches the subscriber.
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, R.string.localmode_logger_no_answer, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }
}
