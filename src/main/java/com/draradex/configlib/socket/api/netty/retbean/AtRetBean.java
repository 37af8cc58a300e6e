/*
 * Status and raw reply from BaseRetBean, plus the value after '='; ATRetValueDecoder leaves the
 * value null on +ERR.
 */
package com.draradex.configlib.socket.api.netty.retbean;

/**
 * Reply "+ok=value": the value after "=".
 */
public class AtRetBean extends BaseRetBean {

    private String value;

    public AtRetBean(int status, String ret, String value) {
        super(status, ret);
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
