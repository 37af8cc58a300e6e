/*
 * Subclasses implement both callbacks; since neither runs on the main thread, any UI work must be
 * posted there.
 */
package com.draradex.rxnetty.responselistener;

/**
 * Receives the outcome of one request; both callbacks run on a Netty thread.
 */
public abstract class NettyResponseListener<T> {

    public abstract void onSuccessNettyThread(T t);

    public abstract void onExceptionNettyThread(Throwable e);
}
