/*
 * Immutable request: the raw command text for the collector and a timeout in seconds, which
 * SubUdpManager.sendCommand would replace with its 3-second default if it is not positive.
 */
package com.draradex.configlib.socket.api.netty.reqbean;

/**
 * One command sent to the collector; timeout in seconds.
 */
public class AtCommandSendBean {

    private String command;
    private int timeout;

    public AtCommandSendBean(String command, int timeout) {
        this.command = command;
        this.timeout = timeout;
    }

    public String getCommand() {
        return command;
    }

    public int getTimeout() {
        return timeout;
    }
}
