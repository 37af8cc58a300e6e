/*
 * Checks a scan answer against the expected MAC, ignoring case. Text that is not a valid scan
 * answer is skipped, while a valid answer from another MAC ends the request with status 0.
 */
package com.draradex.configlib.socket.api.netty.codec;

import com.draradex.configlib.socket.api.netty.retbean.BaseRetBean;
import com.draradex.configlib.socket.api.netty.retbean.CollectorBean;
import com.draradex.rxnetty.responselistener.NettyResponseListener;

/**
 * Answer to the scan command on the router's network: status 1 when it comes from the collector
 * whose MAC is expected.
 */
public class VertifyScanDecoder extends AtReplyDecoder<BaseRetBean> {

    private final String expectedRet;

    public VertifyScanDecoder(NettyResponseListener listener, String expectedRet) {
        super(listener);
        this.expectedRet = expectedRet;
    }

    @Override
    protected BaseRetBean decode(String reply) {
        CollectorBean collector = ScanDeviceOnceDecoder.parseCollector(reply);
        if (collector == null) {
            return null;
        }
        // When sent with the MAC as SubUdpManager's key, replies from other collectors are
        // filtered out before they reach here.
        return new BaseRetBean(collector.getMac().equalsIgnoreCase(expectedRet) ? 1 : 0, reply);
    }
}
