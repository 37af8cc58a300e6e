/*
 * Hands the readable bytes of each incoming buffer to a response listener and turns failures into
 * listener calls rather than letting them propagate. decode passes the buffer on unchanged, while
 * handleUpstream consumes exception events before they reach the decoding path.
 */
package com.draradex.dylocalmode.net.netty.handler;

import android.annotation.SuppressLint;

import com.draradex.dylocalmode.net.netty.responselistener.NettyResponseListener;
import com.draradex.dylocalmode.util.ByteUtils;

import java.net.SocketTimeoutException;
import java.util.Arrays;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelEvent;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.DefaultExceptionEvent;
import org.jboss.netty.handler.codec.oneone.OneToOneDecoder;

public abstract class FinalDecoder extends OneToOneDecoder {

    private NettyResponseListener nettyResponseListener;

    public FinalDecoder(NettyResponseListener nettyResponseListener) {
        this.nettyResponseListener = nettyResponseListener;
    }

    @SuppressLint("NewApi")
    @Override
    protected Object decode(ChannelHandlerContext ctx, Channel channel, Object o) throws Exception {
        ChannelBuffer buffer = (ChannelBuffer) o;
        try {
            try {
                // array() assumes a heap buffer; of its backing array only the readable bytes are
                // copied.
                byte[] bytes = buffer.array();
                byte[] cbytes = Arrays.copyOfRange(bytes, buffer.arrayOffset() + buffer.readerIndex(), buffer.arrayOffset() + buffer.writerIndex());
                // A failure in the conversion or in handleRecv is reported through
                // handleException, and the buffer is still passed on below.
                nettyResponseListener.handleRecv(ByteUtils.bytes2Bytes(cbytes));
            } catch (Exception e) {
                nettyResponseListener.handleException(e);
            }
            // Returning the original buffer lets OneToOneDecoder forward it upstream as the
            // decoded message.
            return buffer;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void handleUpstream(ChannelHandlerContext ctx, ChannelEvent e) throws Exception {
        // Only events of this concrete class are consumed here and are not forwarded up the
        // pipeline; every other event goes through the normal decode path.
        if (e instanceof DefaultExceptionEvent) {
            DefaultExceptionEvent event = (DefaultExceptionEvent) e;
            // The null check matters because removing a handler by a name the pipeline lacks
            // throws.
            if (event.getCause() instanceof SocketTimeoutException &&
                    ctx.getChannel().getPipeline().get("udpIdleStateHandler") != null) {
                ctx.getChannel().getPipeline().remove("udpIdleStateHandler");
            }
            nettyResponseListener.handleException(event.getCause());
        } else {
            super.handleUpstream(ctx, e);
        }
    }
}
