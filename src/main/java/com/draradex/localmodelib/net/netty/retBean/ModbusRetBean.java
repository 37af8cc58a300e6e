/*
 * An immutable pair of result code and text, both fixed by the constructor.
 */
package com.draradex.localmodelib.net.netty.retBean;

/**
 * A parsed inverter answer: result code 1 when decoded, -1 for a short frame, otherwise the
 * Modbus exception code; content is the text to show.
 */
public class ModbusRetBean {
    private int resultCode;
    private String content;

    public ModbusRetBean(int resultCode, String content) {
        this.resultCode = resultCode;
        this.content = content;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getContent() {
        return content;
    }
}
