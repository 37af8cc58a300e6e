/*
 * Base for every reply decoder. onReply trims the reply, lets the subclass decode it and, for the
 * first non-null bean, calls the listener's success method; onFailure reports only if nothing was
 * reported yet. Because the flag is shared, whichever of a reply, the timeout or a channel error
 * comes first wins, and the others are dropped.
 */
package com.draradex.configlib.socket.api.netty.codec;

import com.draradex.rxnetty.responselistener.NettyResponseListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Turns the collector's text reply into a bean for the listener. A reply that is not the one this
 * decoder waits for decodes to null and is passed over. The listener hears once: a reply or a
 * failure.
 */
public abstract class AtReplyDecoder<T> {

    private final NettyResponseListener<T> listener;
    private final AtomicBoolean done = new AtomicBoolean(false);

    protected AtReplyDecoder(NettyResponseListener<T> listener) {
        this.listener = listener;
    }

    protected abstract T decode(String reply);

    /**
     * @return true when the reply answered this request
     */
    public boolean onReply(String reply) {
        T bean = decode(reply.trim());
        // compareAndSet lets only the first decoded reply through; a later one returns false, so
        // SubUdpManager does not treat it as the answer.
        if (bean == null || !done.compareAndSet(false, true)) {
            return false;
        }
        listener.onSuccessNettyThread(bean);
        return true;
    }

    public void onFailure(Throwable e) {
        if (done.compareAndSet(false, true)) {
            listener.onExceptionNettyThread(e);
        }
    }

    public boolean isDone() {
        return done.get();
    }

    static boolean isAtReply(String reply) {
        return reply.startsWith("+ok") || reply.startsWith("+ERR");
    }

    static String valueOf(String reply) {
        int i = reply.indexOf('=');
        // "+ok=a=b" gives "a=b", since only the first = splits; with no = the value is "".
        return i < 0 ? "" : reply.substring(i + 1).trim();
    }
}
