/*
 * Watches every upstream event on a Netty 3 channel. Each typed callback first lets
 * SimpleChannelUpstreamHandler forward the event to the next handler and then writes it to the
 * debug log. handleUpstream wraps that dispatch and reports each event to an optional
 * NettyStatusListener once the typed callback has returned. The listener therefore hears about
 * opens, connects, reads, writes, closes and errors after they have been logged and passed along.
 */
package com.draradex.localmodelib.net.netty.handler;

import com.draradex.localmodelib.net.netty.responselistener.NettyStatusListener;
import com.orhanobut.logger.Logger;

import org.jboss.netty.channel.ChannelEvent;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ChildChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.channel.WriteCompletionEvent;

public class UpHandler extends SimpleChannelUpstreamHandler {

    private NettyStatusListener mListener = null;

    public UpHandler(NettyStatusListener listener) {
        this.mListener = listener;
    }

    @Override
    public void handleUpstream(ChannelHandlerContext ctx, ChannelEvent e) throws Exception {
        // super picks the typed callback below from the kind of event, so forwarding and the log
        // line happen before the listener is called.
        super.handleUpstream(ctx, e);
        // The listener may be null; events are then still logged and forwarded, just not reported.
        if (mListener != null) {
            mListener.onStatusChanged(e);
        }
    }


    @Override
    public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        // Calling super first keeps the event moving to later handlers; the log line is written
        // only once that forwarding has returned.
        super.channelConnected(ctx, e);
        Logger.d(e);
    }

    @Override
    public void channelDisconnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        super.channelDisconnected(ctx, e);
        Logger.d(e);
    }

    @Override
    public void channelBound(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        // The same forward-then-log order is used by every state callback below, so none of them
        // swallows its event.
        super.channelBound(ctx, e);
        Logger.d(e);
    }

    @Override
    public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        super.channelClosed(ctx, e);
        Logger.d(e);
    }

    @Override
    public void channelInterestChanged(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        super.channelInterestChanged(ctx, e);
        Logger.d(e);
    }

    @Override
    public void channelOpen(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        super.channelOpen(ctx, e);
        Logger.d(e);
    }

    @Override
    public void channelUnbound(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        super.channelUnbound(ctx, e);
        Logger.d(e);
    }

    @Override
    public void childChannelClosed(ChannelHandlerContext ctx, ChildChannelStateEvent e) throws Exception {
        super.childChannelClosed(ctx, e);
        Logger.d(e);
    }

    @Override
    public void childChannelOpen(ChannelHandlerContext ctx, ChildChannelStateEvent e) throws Exception {
        super.childChannelOpen(ctx, e);
        Logger.d(e);
    }

    @Override
    public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
        // The whole MessageEvent is logged after forwarding, so received messages appear in the
        // debug log while still reaching later handlers.
        super.messageReceived(ctx, e);
        Logger.d(e);
    }

    @Override
    public void writeComplete(ChannelHandlerContext ctx, WriteCompletionEvent e) throws Exception {
        super.writeComplete(ctx, e);
        Logger.d(e);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) throws Exception {
        // The default exceptionCaught forwards the event, or logs a warning when no handler
        // follows; the listener is notified here in addition to the call in handleUpstream.
        super.exceptionCaught(ctx, e);
        Logger.d(e);
        if (mListener != null) {
            mListener.onStatusChanged(e);
        }
    }

    private void handleDisconnectByRemote(ChannelHandlerContext ctx, ExceptionEvent e) {
    }
}
