/*
 * Keeps one lazily bound UDP channel and one pending request. sendCommand records the decoder and
 * its timeout in pending before writing, and ReplyHandler, on the Netty I/O thread, routes each
 * incoming datagram to whatever pending holds. The decoder decides whether a datagram answers it.
 * Once it does, the timeout is cancelled; if no answer comes, the timer thread fails the decoder.
 * A new send replaces pending, so replies to an earlier command then reach the new decoder
 * instead.
 */
package com.draradex.configlib.socket.api.netty;

import com.draradex.configlib.socket.api.netty.codec.AtReplyDecoder;
import com.orhanobut.logger.Logger;

import org.jboss.netty.bootstrap.ConnectionlessBootstrap;
import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.channel.socket.DatagramChannel;
import org.jboss.netty.channel.socket.nio.NioDatagramChannelFactory;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Sends AT commands to the collector over UDP (Netty 3) and hands each reply to the decoder of the
 * command in flight. One command is in flight at a time; a command with a decoder fails with a
 * TimeoutException when no reply it reads arrives in time. The collector's address is a setting:
 * system properties sinengbusiness.collector.host / .port, by default the broadcast address and
 * the modules' command port 48899.
 */
public class SubUdpManager {

    public static final String HOST_PROPERTY = "sinengbusiness.collector.host";
    public static final String PORT_PROPERTY = "sinengbusiness.collector.port";
    private static final String DEFAULT_HOST = "255.255.255.255";
    private static final int DEFAULT_PORT = 48899;
    /**
     * Reply timeout in seconds, used when the given timeout is zero or negative.
     */
    private static final int DEFAULT_TIMEOUT = 3;
    private static final Charset CHARSET = Charset.forName("US-ASCII");

    private static SubUdpManager instance;

    private DatagramChannel channel;
    /**
     * One daemon thread runs all timeouts. DAEMON is static, so it is set when the class loads,
     * before this instance field uses it.
     */
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(DAEMON);
    /**
     * Volatile because it is written on the sending thread and read on Netty's I/O thread.
     */
    private volatile Pending pending;

    private static final ThreadFactory DAEMON = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "SubUdpManager");
            thread.setDaemon(true);
            return thread;
        }
    };

    public static synchronized SubUdpManager getInstance() {
        if (instance == null) {
            instance = new SubUdpManager();
        }
        return instance;
    }

    private SubUdpManager() {
    }

    public void sendCommand(Object reqBean, String command, AtReplyDecoder decoder) {
        sendCommand(reqBean, command, decoder, DEFAULT_TIMEOUT, null);
    }

    public void sendCommand(Object reqBean, String command, AtReplyDecoder decoder, int timeout) {
        sendCommand(reqBean, command, decoder, timeout, null);
    }

    /**
     * @param key when given, only replies holding it (the collector's MAC) reach the decoder
     */
    public void sendCommand(Object reqBean, String command, final AtReplyDecoder decoder, int timeout, String key) {
        // Without a decoder nothing waits for a reply and no timeout is scheduled.
        Pending request = null;
        if (decoder != null) {
            request = new Pending(decoder, key);
            final Pending timed = request;
            request.timeout = timer.schedule(new Runnable() {
                @Override
                public void run() {
                    timed.decoder.onFailure(new TimeoutException("no reply to " + command.trim()));
                }
            }, timeout > 0 ? timeout : DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        }
        // Set before the write so that a reply arriving at once finds its decoder. A null request
        // also clears the previous one, so its late replies are ignored.
        pending = request;
        try {
            Logger.d("udp send: " + command.trim());
            // address() runs inside the try, so a non-numeric port property fails the request
            // through the catch as a NumberFormatException.
            getChannel().write(ChannelBuffers.copiedBuffer(command, CHARSET), address());
        } catch (Exception e) {
            if (decoder != null) {
                // Cancelling keeps the timer from firing later; the decoder reports only its first
                // failure in any case.
                request.timeout.cancel(false);
                decoder.onFailure(e);
            }
        }
    }

    private static InetSocketAddress address() {
        // Read on every send, so a change to either property takes effect from the next command.
        String host = System.getProperty(HOST_PROPERTY, DEFAULT_HOST);
        int port = Integer.parseInt(System.getProperty(PORT_PROPERTY, String.valueOf(DEFAULT_PORT)));
        return new InetSocketAddress(host, port);
    }

    private synchronized DatagramChannel getChannel() {
        if (channel == null) {
            ConnectionlessBootstrap bootstrap = new ConnectionlessBootstrap(
                    new NioDatagramChannelFactory(Executors.newCachedThreadPool(DAEMON)));
            bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
                @Override
                public ChannelPipeline getPipeline() {
                    return Channels.pipeline(new ReplyHandler());
                }
            });
            // Required so that sends to the broadcast default are allowed.
            bootstrap.setOption("broadcast", true);
            // Port 0 binds an ephemeral local port, and replies come back to it.
            channel = (DatagramChannel) bootstrap.bind(new InetSocketAddress(0));
        }
        return channel;
    }

    private class ReplyHandler extends SimpleChannelUpstreamHandler {

        @Override
        public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
            String reply = ((ChannelBuffer) e.getMessage()).toString(CHARSET);
            Logger.d("udp reply: " + reply.trim());
            Pending request = pending;
            // Key matching is a case-insensitive substring test: key aabbccddeeff accepts a reply
            // containing AABBCCDDEEFF. Replies from other collectors are dropped, as is every
            // reply when nothing is pending.
            if (request == null || (request.key != null && !reply.toUpperCase().contains(request.key.toUpperCase()))) {
                return;
            }
            // The request stays pending after it is answered; later datagrams still reach the
            // decoder, which returns false because it is done.
            if (request.decoder.onReply(reply)) {
                request.timeout.cancel(false);
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
            Pending request = pending;
            if (request != null) {
                // Any pipeline error fails the request in flight, whichever command caused it.
                request.timeout.cancel(false);
                request.decoder.onFailure(e.getCause());
            }
        }
    }

    private static class Pending {
        final AtReplyDecoder decoder;
        final String key;
        /**
         * Assigned after construction but before the request is published to pending.
         */
        ScheduledFuture<?> timeout;

        Pending(AtReplyDecoder decoder, String key) {
            this.decoder = decoder;
            this.key = key;
        }
    }
}
