/*
 * Logs channel lifecycle, message and write-completion events and reports upstream events to an
 * optional status listener. handleUpstream first lets the base class dispatch the event to the
 * matching override below, each of which calls its super method and then logs. Only after that is
 * the listener notified, so it sees an event once the handlers further up the pipeline have run.
 */
package com.draradex.dylocalmode.net.netty.handler;

import com.draradex.dylocalmode.net.netty.responselistener.NettyStatusListener;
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
    /**
     * May be null; both notification sites check it, so the handler then only logs.
     */
    private NettyStatusListener mListener;

    public UpHandler(NettyStatusListener listener) {
        mListener = listener;
    }

    @Override
    public void handleUpstream(ChannelHandlerContext ctx, ChannelEvent e) throws Exception {
        // The base dispatch runs the matching per-event override, which also passes the event on
        // to the next handler, before the listener is told.
        super.handleUpstream(ctx, e);
        if (mListener != null) {
            mListener.onStatusChanged(e);
        }
    }

    private void handleDisconnectByRemote(ChannelHandlerContext ctx, ExceptionEvent event) {
    }

    @Override
    public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        // Each override calls super first so the event reaches the next handler before it is
        // logged.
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
        // The message has already been handed to the next handler, so this log line appears after
        // upstream handlers are done with it.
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
        // The base method warns when this is the pipeline's last handler and in either case
        // forwards the event.
        super.exceptionCaught(ctx, e);
        Logger.d(e);
        if (mListener != null) {
            mListener.onStatusChanged(e);
        }
    }


}
