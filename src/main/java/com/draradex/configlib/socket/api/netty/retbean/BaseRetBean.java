/*
 * Immutable pair of status and raw reply text; since onReply trims before decoding, ret holds the
 * trimmed reply.
 */
package com.draradex.configlib.socket.api.netty.retbean;

/**
 * Status 1: the collector answered as expected; 0: it answered otherwise.
 */
public class BaseRetBean {

    private int status;
    private String ret;

    public BaseRetBean(int status, String ret) {
        this.status = status;
        this.ret = ret;
    }

    public int getStatus() {
        return status;
    }

    public String getRet() {
        return ret;
    }
}
