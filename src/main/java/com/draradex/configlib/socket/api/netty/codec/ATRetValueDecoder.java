/*
 * Decodes query replies. Non-AT text yields null and is skipped. "+ok=V2.1" gives status 1 with
 * value "V2.1", a bare "+ok" gives value "", and any "+ERR" reply gives status 0 with a null
 * value.
 */
package com.draradex.configlib.socket.api.netty.codec;

import com.draradex.configlib.socket.api.netty.retbean.AtRetBean;
import com.draradex.rxnetty.responselistener.NettyResponseListener;

/**
 * Reply to a query: "+ok=value" gives status 1 and the value, "+ERR=n" status 0.
 */
public class ATRetValueDecoder extends AtReplyDecoder<AtRetBean> {

    public ATRetValueDecoder(NettyResponseListener listener) {
        super(listener);
    }

    @Override
    protected AtRetBean decode(String reply) {
        if (!isAtReply(reply)) {
            return null;
        }
        if (reply.startsWith("+ok")) {
            return new AtRetBean(1, reply, valueOf(reply));
        }
        return new AtRetBean(0, reply, null);
    }
}
