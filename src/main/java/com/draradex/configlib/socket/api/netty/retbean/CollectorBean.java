/*
 * Immutable scan result. parseCollector builds it only once the IP has dotted-quad form and the
 * MAC is 12 hex digits, kept in the case it was received.
 */
package com.draradex.configlib.socket.api.netty.retbean;

/**
 * The collector's answer to the scan command: "ip,mac,module".
 */
public class CollectorBean {

    private String ip;
    private String mac;
    private String module;

    public CollectorBean(String ip, String mac, String module) {
        this.ip = ip;
        this.mac = mac;
        this.module = module;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getModule() {
        return module;
    }
}
