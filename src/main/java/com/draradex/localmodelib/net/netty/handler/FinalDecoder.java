/*
 * Bridges a Netty 3 pipeline to a NettyResponseListener. Each inbound ChannelBuffer has its
 * readable bytes copied out and handed to handleRecv. Exception events go to handleException and
 * do not travel further upstream. decode returns the buffer unchanged, so handlers after this one
 * still receive it, and a socket timeout also strips the pipeline handler named
 * udpIdleStateHandler.
 */
package com.draradex.localmodelib.net.netty.handler;

import android.annotation.SuppressLint;

import com.draradex.localmodelib.net.netty.responselistener.NettyResponseListener;
import com.draradex.localmodelib.util.ByteUtils;

import java.net.SocketTimeoutException;
import java.util.Arrays;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelEvent;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.DefaultExceptionEvent;
import org.jboss.netty.handler.codec.oneone.OneToOneDecoder;

public abstract class FinalDecoder extends OneToOneDecoder {

    private NettyResponseListener nettyResponseListener = null;

    public FinalDecoder(NettyResponseListener nettyResponseListener) {
        this.nettyResponseListener = nettyResponseListener;
    }

    @SuppressLint("NewApi")
    @Override
    protected Object decode(ChannelHandlerContext channelHandlerContext, Channel channel, Object o) throws Exception {
        ChannelBuffer channelBuffer = (ChannelBuffer) o;
        try {
            // array() returns the whole backing array, so only the readable bytes are copied out of
            // it.
            byte[] allByte = channelBuffer.array();
            // The array offset is added to both indexes because the readable region may start
            // partway into the backing array; with arrayOffset 4, readerIndex 0 and writerIndex
            // 10, copyOfRange(4, 14) copies the ten bytes at positions 4 to 13.
            allByte = Arrays.copyOfRange(allByte, channelBuffer.arrayOffset() + channelBuffer.readerIndex(), channelBuffer.arrayOffset() + channelBuffer.writerIndex());
            nettyResponseListener.handleRecv(ByteUtils.bytes2Bytes(allByte));
        } catch (Exception e) {
            // Anything thrown inside the try, by the copy or by handleRecv, is reported to the
            // listener rather than rethrown, and the buffer is still returned below.
            nettyResponseListener.handleException(e);
        }
        return channelBuffer;
    }

    @Override
    public void handleUpstream(ChannelHandlerContext ctx, ChannelEvent e) throws Exception {
        // Only DefaultExceptionEvent is intercepted; it is never handed to super, so handlers
        // after this one do not see it, while every other event takes the normal decode path.
        if (e instanceof DefaultExceptionEvent) {
            DefaultExceptionEvent exceptionEvent = (DefaultExceptionEvent) e;
            //SocketTimeoutException时清除udpIdleStateHandler
            if (exceptionEvent.getCause() instanceof SocketTimeoutException) {
                // The lookup comes first because Netty's remove by name throws when no handler of
                // that name is in the pipeline, as on a second timeout after the first removal.
                if (ctx.getChannel().getPipeline().get("udpIdleStateHandler") != null) {
                    ctx.getChannel().getPipeline().remove("udpIdleStateHandler");
                }
            }
            nettyResponseListener.handleException(exceptionEvent.getCause());

        } else {
            super.handleUpstream(ctx, e);
        }
    }
}
