/*
 * Adds the expected reply text to a command; AtCommandRetDecoder and VertifyScanDecoder each take
 * such a string and set status 1 only when the reply matches it.
 */
package com.draradex.configlib.socket.api.netty.reqbean;

/**
 * A command together with the reply the collector gives when it succeeds.
 */
public class AtCommandWithExpRetBean extends AtCommandSendBean {

    private String expectedRet;

    public AtCommandWithExpRetBean(String command, String expectedRet, int timeout) {
        super(command, timeout);
        this.expectedRet = expectedRet;
    }

    public String getExpectedRet() {
        return expectedRet;
    }
}
