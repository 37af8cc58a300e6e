/*
 * Immutable result of one request, pairing a status code, such as those StatusCodeConsts maps,
 * with its message text.
 */
package com.draradex.dylocalmode.model;

/**
 * The result of a request: a code ("01" success) and its message.
 */
public class Status {
    private String code;
    private String msg;

    public Status(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
