/*
 * Decodes settings replies by substring. Any +ok or +ERR reply counts as answered, with status 1
 * only when it contains expectedRet. With "+ok" expected, the reply "+ERR=-2" yields status 0
 * rather than being skipped.
 */
package com.draradex.configlib.socket.api.netty.codec;

import com.draradex.configlib.socket.api.netty.retbean.BaseRetBean;
import com.draradex.rxnetty.responselistener.NettyResponseListener;

/**
 * Reply to a settings command: status 1 when it holds the expected reply (e.g. "+ok").
 */
public class AtCommandRetDecoder extends AtReplyDecoder<BaseRetBean> {

    private final String expectedRet;

    public AtCommandRetDecoder(NettyResponseListener listener, String expectedRet) {
        super(listener);
        this.expectedRet = expectedRet;
    }

    @Override
    protected BaseRetBean decode(String reply) {
        if (!isAtReply(reply)) {
            return null;
        }
        return new BaseRetBean(reply.contains(expectedRet) ? 1 : 0, reply);
    }
}
