/*
 * Sends a logger frame over a fresh TCP connection and turns the single reply into a one-item
 * Observable. Each subscription builds its own bootstrap and pipeline on one shared channel
 * factory. The decoder hands bytes to a response listener, which unwraps and emits them, and the
 * upstream handler's status listener reports a disconnect as an error. The connection closes when
 * the subscription ends, whether by the reply, the timeout or the activity's DESTROY event.
 */
package com.draradex.dylocalmode.net.netty;

import com.draradex.dylocalmode.net.netty.handler.FinalDecoder;
import com.draradex.dylocalmode.net.netty.handler.UpHandler;
import com.draradex.dylocalmode.net.netty.responselistener.NettyResponseListener;
import com.draradex.dylocalmode.net.netty.responselistener.NettyStatusListener;
import com.draradex.dylocalmode.util.ByteUtils;
import com.draradex.solarmanprotocol.LoggerAddress;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelEvent;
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
import rx.subscriptions.Subscriptions;

/**
 * Sends one logger frame over TCP and emits the Modbus reply it carries (slave address,
 * function code, byte count, data, CRC).
 */
public class ModbusService {

    /**
     * Milliseconds, used both as the connect timeout and as the limit on the whole request, from
     * subscription to reply.
     */
    private static final int TIME_OUT = 5000;
    // head, length, control code, serial number, logger sn
    private static final int PREFIX_LENGTH = 11;
    // frame type, status, three times
    private static final int REPLY_HEAD_LENGTH = 14;

    /**
     * Created on first use and kept for the life of the process, so all requests share one boss
     * thread and one worker thread; the threads are daemons, so they never hold the process open.
     */
    private static NioClientSocketChannelFactory sFactory;

    /**
     * Synchronized so that two first requests racing here still create only one factory.
     */
    private static synchronized NioClientSocketChannelFactory factory() {
        if (sFactory == null) {
            ThreadFactory daemon = new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "dylocalmode-netty");
                    thread.setDaemon(true);
                    return thread;
                }
            };
            sFactory = new NioClientSocketChannelFactory(Executors.newCachedThreadPool(daemon),
                    Executors.newCachedThreadPool(daemon), 1, 1);
        }
        return sFactory;
    }

    /**
     * Cold: nothing connects until subscription, and each subscription opens its own connection
     * and sends the frame once.
     */
    public static Observable<Byte[]> sendModbus(final String ip, final int port, final byte[] frame,
                                                LifecycleProvider<ActivityEvent> lifecycle) {
        return Observable.create(new Observable.OnSubscribe<Byte[]>() {
            @Override
            public void call(final Subscriber<? super Byte[]> subscriber) {
                final NettyResponseListener responseListener = new NettyResponseListener() {
                    @Override
                    public void handleRecv(Byte[] bytes) {
                        try {
                            // The received bytes are unboxed, stripped of the logger envelope and
                            // boxed again; an IOException from unwrap becomes onError instead of
                            // an item.
                            subscriber.onNext(ByteUtils.bytes2Bytes(unwrap(ByteUtils.BytesTobytes(bytes))));
                            subscriber.onCompleted();
                        } catch (IOException e) {
                            subscriber.onError(e);
                        }
                    }

                    @Override
                    public void handleException(Throwable throwable) {
                        subscriber.onError(throwable);
                    }
                };
                final NettyStatusListener statusListener = new NettyStatusListener() {
                    @Override
                    public void onStatusChanged(ChannelEvent event) {
                        // In Netty 3, a CONNECTED state event with a null value means the channel
                        // disconnected. The isUnsubscribed check keeps the close that follows a
                        // finished request from surfacing as an error.
                        if (event instanceof ChannelStateEvent
                                && ((ChannelStateEvent) event).getState() == ChannelState.CONNECTED
                                && ((ChannelStateEvent) event).getValue() == null
                                && !subscriber.isUnsubscribed()) {
                            subscriber.onError(new IOException("Connection closed"));
                        }
                    }
                };
                ClientBootstrap bootstrap = new ClientBootstrap(factory());
                bootstrap.setOption("connectTimeoutMillis", TIME_OUT);
                bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
                    @Override
                    public ChannelPipeline getPipeline() {
                        // getPipeline runs once per channel, so each connection gets its own
                        // decoder and handler bound to this subscription's listeners.
                        return Channels.pipeline(new FinalDecoder(responseListener) {
                        }, new UpHandler(statusListener));
                    }
                });
                ChannelFuture connect = bootstrap.connect(new InetSocketAddress(LoggerAddress.host(ip), LoggerAddress.port(port)));
                final Channel channel = connect.getChannel();
                // Registered before the connect completes, so an unsubscribe caused by the
                // timeout, DESTROY or completion also closes a channel that is still connecting.
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        channel.close();
                    }
                }));
                connect.addListener(new ChannelFutureListener() {
                    @Override
                    public void operationComplete(ChannelFuture future) {
                        if (future.isSuccess()) {
                            // The frame is written only after the connect succeeds; a failed
                            // connect reports its cause instead.
                            future.getChannel().write(ChannelBuffers.wrappedBuffer(frame));
                        } else {
                            subscriber.onError(future.getCause());
                        }
                    }
                });
            }
        }).timeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .compose(lifecycle.<Byte[]>bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * The Modbus reply inside a logger reply frame; fails when the logger reports a status other
     * than 1 or the device answers with a Modbus exception.
     */
    private static byte[] unwrap(byte[] bytes) throws IOException {
        // A reply must hold at least 27 bytes (11 of prefix, 14 of reply head and 2 more) and
        // start with 0xA5.
        if (bytes.length < PREFIX_LENGTH + REPLY_HEAD_LENGTH + 2 || (bytes[0] & 0xFF) != 0xA5) {
            throw new IOException("Not a logger frame");
        }
        // The data length is little-endian: bytes 0x1A, 0x00 give 26.
        int dataLength = (bytes[1] & 0xFF) | ((bytes[2] & 0xFF) << 8);
        int status = bytes[PREFIX_LENGTH + 1] & 0xFF;
        if (status != 1) {
            throw new IOException("Logger status " + status);
        }
        // The data field starts at index 11 and runs for dataLength bytes. Skipping the 14-byte
        // reply head, a dataLength of 26 copies indexes 25 to 36: 12 bytes of Modbus reply, CRC
        // included.
        byte[] modbus = Arrays.copyOfRange(bytes, PREFIX_LENGTH + REPLY_HEAD_LENGTH, PREFIX_LENGTH + dataLength);
        // modbus[1] is the function code, and its high bit marks a Modbus exception; a reply under
        // 3 bytes has no byte count.
        if (modbus.length < 3 || (modbus[1] & 0x80) != 0) {
            throw new IOException("Modbus exception");
        }
        return modbus;
    }
}
