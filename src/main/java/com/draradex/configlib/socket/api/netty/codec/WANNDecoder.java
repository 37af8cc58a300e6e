/*
 * Parses the reply to AT+WANN into a WANNRetBean of four text fields: null when decode gets text
 * that is not an AT reply, and a bean with every field null for a reply that is not "+ok" or has
 * fewer than four fields.
 */
package com.draradex.configlib.socket.api.netty.codec;

import com.draradex.configlib.socket.api.netty.retbean.WANNRetBean;
import com.draradex.rxnetty.responselistener.NettyResponseListener;

/**
 * Answer to AT+WANN: "+ok=mode,ip,mask,gateway".
 */
public class WANNDecoder extends AtReplyDecoder<WANNRetBean> {

    public WANNDecoder(NettyResponseListener listener) {
        super(listener);
    }

    @Override
    protected WANNRetBean decode(String reply) {
        if (!isAtReply(reply)) {
            return null;
        }
        String[] parts = valueOf(reply).split(",");
        if (!reply.startsWith("+ok") || parts.length < 4) {
            return new WANNRetBean(null, null, null, null);
        }
        // Fields past the fourth are ignored.
        return new WANNRetBean(parts[0], parts[1], parts[2], parts[3]);
    }
}
