/*
 * Checks the AT reply decoders by feeding them reply strings directly, with no socket. Each
 * decoder reports to one listener that appends every success or exception to got, and decode
 * returns whatever arrived last. Status is 1 for a matching reply and 0 otherwise.
 */
package com.draradex.configlib.socket;

import com.draradex.configlib.socket.api.netty.codec.ATRetValueDecoder;
import com.draradex.configlib.socket.api.netty.codec.AtCommandRetDecoder;
import com.draradex.configlib.socket.api.netty.codec.AtReplyDecoder;
import com.draradex.configlib.socket.api.netty.codec.ScanDeviceOnceDecoder;
import com.draradex.configlib.socket.api.netty.codec.VertifyScanDecoder;
import com.draradex.configlib.socket.api.netty.codec.WANNDecoder;
import com.draradex.configlib.socket.api.netty.codec.WSLKDecoder;
import com.draradex.configlib.socket.api.netty.retbean.AtRetBean;
import com.draradex.configlib.socket.api.netty.retbean.BaseRetBean;
import com.draradex.configlib.socket.api.netty.retbean.CollectorBean;
import com.draradex.configlib.socket.api.netty.retbean.WANNRetBean;
import com.draradex.configlib.socket.api.netty.retbean.WSLKRetBean;
import com.draradex.rxnetty.responselistener.NettyResponseListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AtCodecTest {

    /**
     * Shared by every decode call in a test, so results pile up and decode reads only the newest.
     */
    private final List<Object> got = new ArrayList<>();
    private final NettyResponseListener<Object> listener = new NettyResponseListener<Object>() {
        @Override
        public void onSuccessNettyThread(Object o) {
            got.add(o);
        }

        @Override
        public void onExceptionNettyThread(Throwable e) {
            got.add(e);
        }
    };

    private Object decode(AtReplyDecoder<?> decoder, String... replies) {
        for (String reply : replies) {
            decoder.onReply(reply);
        }
        // Returns null only if nothing has arrived yet; a decoder that reports nothing would
        // otherwise hand back an earlier call's result.
        return got.isEmpty() ? null : got.get(got.size() - 1);
    }

    @Test
    public void scanReplyGivesTheCollectorAndOtherTextIsPassedOver() {
        // The echo line is ignored, so exactly one result comes from the comma-separated reply.
        CollectorBean bean = (CollectorBean) decode(new ScanDeviceOnceDecoder(listener),
                "+ok", "10.10.100.254,ACCF23A1B2C3,HF-LPB100\r\n");
        assertEquals("10.10.100.254", bean.getIp());
        assertEquals("ACCF23A1B2C3", bean.getMac());
        assertEquals(1, got.size());

        // The decoder expects a different MAC from the one the reply holds, so it reports status
        // 0.
        BaseRetBean other = (BaseRetBean) decode(new VertifyScanDecoder(listener, "ACCF23000000"),
                "192.168.1.20,ACCF23A1B2C3,HF-LPB100");
        assertEquals(0, other.getStatus());
    }

    @Test
    public void settingAndValueRepliesGiveTheirStatus() {
        // Trailing blank lines still match the expected +ok, while an +ERR reply gives 0.
        assertEquals(1, ((BaseRetBean) decode(new AtCommandRetDecoder(listener, "+ok"), "+ok\r\n\r\n")).getStatus());
        assertEquals(0, ((BaseRetBean) decode(new AtCommandRetDecoder(listener, "+ok"), "+ERR=-4")).getStatus());

        // The value is the text after +ok=.
        AtRetBean ver = (AtRetBean) decode(new ATRetValueDecoder(listener), "+ok=V1.0.04a-LPB");
        assertEquals("V1.0.04a-LPB", ver.getValue());
        assertEquals(0, ((AtRetBean) decode(new ATRetValueDecoder(listener), "+ERR=-1")).getStatus());
    }

    @Test
    public void linkAndAddressReplies() {
        // The SSID is the text before the parenthesised part, with its space kept; Disconnected
        // means not linked.
        WSLKRetBean linked = (WSLKRetBean) decode(new WSLKDecoder(listener), "+ok=Home Net(AA:BB:CC:DD:EE:FF)");
        assertTrue(linked.isLinked());
        assertEquals("Home Net", linked.getSsid());
        assertFalse(((WSLKRetBean) decode(new WSLKDecoder(listener), "+ok=Disconnected")).isLinked());

        WANNRetBean wann = (WANNRetBean) decode(new WANNDecoder(listener), "+ok=DHCP,192.168.1.20,255.255.255.0,192.168.1.1");
        assertEquals("192.168.1.1", wann.getGateway());
        assertTrue(wann.hasAddress());
        // An all-zero address counts as having none.
        assertFalse(((WANNRetBean) decode(new WANNDecoder(listener), "+ok=DHCP,0.0.0.0,0.0.0.0,0.0.0.0")).hasAddress());
    }
}
