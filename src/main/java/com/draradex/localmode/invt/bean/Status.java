/*
 * A status code with its message, both set only in the constructor; WriteItemValueModel fills them
 * from StatusConsts.
 */
package com.draradex.localmode.invt.bean;

public class Status {

    private int code;
    private String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
