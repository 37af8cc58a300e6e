/*
 * Callback pair through which a connection delivers one reply's bytes, or the failure that ended
 * it.
 */
package com.draradex.dylocalmode.net.netty.responselistener;

/**
 * Receives what the connection reads, or what went wrong.
 */
public interface NettyResponseListener {
    void handleRecv(Byte[] bytes);

    void handleException(Throwable throwable);
}
