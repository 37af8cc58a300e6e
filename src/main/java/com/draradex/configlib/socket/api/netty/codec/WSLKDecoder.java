/*
 * Splits the link reply at the last '(': "+ok=Home(x)(AABBCCDDEEFF)" gives SSID "Home(x)" and
 * BSSID "AABBCCDDEEFF", so brackets inside the SSID survive. Disconnected, +ERR, or a value not
 * ending in ')' gives an unlinked bean with nulls, and non-AT text is skipped.
 */
package com.draradex.configlib.socket.api.netty.codec;

import com.draradex.configlib.socket.api.netty.retbean.WSLKRetBean;
import com.draradex.rxnetty.responselistener.NettyResponseListener;

/**
 * Answer to AT+WSLK: "+ok=SSID(MAC)" when linked to a router, "+ok=Disconnected" otherwise.
 */
public class WSLKDecoder extends AtReplyDecoder<WSLKRetBean> {

    public WSLKDecoder(NettyResponseListener listener) {
        super(listener);
    }

    @Override
    protected WSLKRetBean decode(String reply) {
        if (!isAtReply(reply)) {
            return null;
        }
        String value = valueOf(reply);
        int open = value.lastIndexOf('(');
        if (!reply.startsWith("+ok") || open < 0 || !value.endsWith(")")) {
            return new WSLKRetBean(false, null, null);
        }
        return new WSLKRetBean(true, value.substring(0, open), value.substring(open + 1, value.length() - 1));
    }
}
