/*
 * Parses the scan answer with parseCollector, which VertifyScanDecoder shares. Any other text,
 * including +ok and +ERR replies, decodes to null and the request keeps waiting.
 */
package com.draradex.configlib.socket.api.netty.codec;

import com.draradex.configlib.socket.api.netty.retbean.CollectorBean;
import com.draradex.rxnetty.responselistener.NettyResponseListener;

/**
 * Answer to the scan command: "ip,mac,module".
 */
public class ScanDeviceOnceDecoder extends AtReplyDecoder<CollectorBean> {

    public ScanDeviceOnceDecoder(NettyResponseListener listener) {
        super(listener);
    }

    @Override
    protected CollectorBean decode(String reply) {
        return parseCollector(reply);
    }

    static CollectorBean parseCollector(String reply) {
        String[] parts = reply.split(",");
        if (parts.length != 3 || !parts[0].matches("\\d{1,3}(\\.\\d{1,3}){3}")
                || !parts[1].matches("[0-9A-Fa-f]{12}")) {
            return null;
        }
        return new CollectorBean(parts[0], parts[1], parts[2]);
    }
}
