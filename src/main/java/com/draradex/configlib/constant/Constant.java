/*
 * Shared constants: a 20000 ms timeout, a 5000 ms timeout and a phone number string.
 */
package com.draradex.configlib.constant;

public class Constant {

    public static final int DEFAULT_SMARTLINK_TIMEOUT=20*1000;
    public final static int DEFAULT_UDP_SOCKET_ITEMOUT = 5 * 1000;
    public final static String PHONE = "400-123-4567";
}
