/*
 * Holds fixed values for server requests: API version and client tags, login and captcha parameter
 * values, sort keywords, socket and HTTP timeouts, paging sizes and build flags. Every member is a
 * compile-time constant, so classes that read them keep inlined copies.
 */
package com.draradex.solarmanpro.constant;

public class NetConstant {

    public static final String API_VERSION = "v00001";
    public static final String API_CLIENT = "test";
    public static final String API_CUST = "";
    public static final String API_LOGIN_PASSWORD = "password";
    public static final String API_LOGIN_CAPTCHA = "captcha";

    /**
     * Purpose values pick which flow a captcha request serves; type values pick the delivery
     * channel, SMS or mail.
     */
    public static final String API_CAPTCHA_PURPOSE_REG = "reg";
    public static final String API_CAPTCHA_PURPOSE_RESET = "reset_pwd";
    public static final String API_CAPTCHA_PURPOSE_BIND = "bind";
    public static final String API_CAPTCHA_TYPE_PHONE = "sms";
    public static final String API_CAPTCHA_TYPE_EMAIL = "mail";

    public static final String ASC = "ASC";
    public static final String DESC = "DESC";

    public static final int DEFAULT_TCP_CONNECT_TIMEOUT = 10000;// 默认连接超时（毫秒）
    public static final int DEFAULT_TCP_SOCKET_TIMEOUT = 10000;// 默认数据读取超时（毫秒）
    public static final int DEFAULT_HTTP_CONNECTION_TIMEOUT = 15000;// 默认连接超时（毫秒）
    /**
     * A read may wait three times as long as the 15000 ms HTTP connect limit before it fails.
     */
    public static final int DEFAULT_HTTP_SOCKET_TIMEOUT = 45000;// 默认数据读取超时（毫秒）
    public static final int DEFAULT_RETRY_INVERTER = 1000;
    public static final int DEFAULT_IMAGELOADER_CONNECTION_TIMEOUT = 15000;// 默认连接超时（毫秒）
    public static final int DEFAULT_IMAGELOADER_SOCKET_TIMEOUT = 15000;// 默认数据读取超时（毫秒）

    public static final int DEFAULT_UDP_SOCKET_ITEMOUT = 5000; // UDP超时

    /**
     * A page holds 20 items by default and at most 5000; address lists cap at 20, the same as the
     * default.
     */
    public static final int DEFAULT_LIST_PAGE_SIZE = 20;// 默认每页20条
    public static final int DEFAULT_LIST_PAGE_MAX_SIZE = 5000;// 页数最大值
    public static final int DEFAULT_ADDR_LIST_PAGE_MAX_SIZE = 20;

    public final static String WEI_XIN_PAY_REFERER_TEST = "https://paytest.vendor.example";
    public final static String WEI_XIN_PAY_REFERER_FORMAL = "https://pay.vendor.example";

    public static final String URL_GET_REAL_IP = "https://jsonip.com";

    public static final boolean IS_SOLARMAN = true;

    /**
     * Tied to IS_SOLARMAN, so changing that flag changes this one too; both are inlined, so
     * dependent classes must be recompiled after a change.
     */
    public static final boolean IS_NEED_UPDATE_NOTICE = IS_SOLARMAN;
}
