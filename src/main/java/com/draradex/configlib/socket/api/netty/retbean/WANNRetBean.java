/*
 * Immutable address reply split into mode, IP, mask and gateway; WANNDecoder leaves all four null
 * when the reply was an error or too short.
 */
package com.draradex.configlib.socket.api.netty.retbean;

/**
 * The collector's address on the router's network: "+ok=mode,ip,mask,gateway".
 */
public class WANNRetBean {

    private String mode;
    private String ip;
    private String mask;
    private String gateway;

    public WANNRetBean(String mode, String ip, String mask, String gateway) {
        this.mode = mode;
        this.ip = ip;
        this.mask = mask;
        this.gateway = gateway;
    }

    public String getMode() {
        return mode;
    }

    public String getIp() {
        return ip;
    }

    public String getMask() {
        return mask;
    }

    public String getGateway() {
        return gateway;
    }

    public boolean hasAddress() {
        return ip != null && !ip.isEmpty() && !"0.0.0.0".equals(ip);
    }
}
