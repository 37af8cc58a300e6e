// Stands in for Espressif's EspTouch library: a plain task. It sends the router's SSID, BSSID and
// password once a second by UDP (broadcast, or to the multicast group when broadcast is off) to
// port 7001 (system properties esptouch.host / .port point it elsewhere) and takes each device
// answering "<BSSID> <IP>" on the same socket as a success, until the expected count is reached or EXECUTE_MILLIS pass. With no device it gives one failed
// result; interrupted, a cancelled one.
package com.espressif.iot.esptouch;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class EsptouchTask implements IEsptouchTask {

    private static final int PORT = 7001;
    private static final int EXECUTE_MILLIS = 58000;
    private final byte[] payload;
    private boolean broadcast = true;
    private IEsptouchListener listener;
    private volatile boolean interrupted;

    /**
     * The context is never used here, whereas the EspTouch library takes the phone's own address
     * from it; the credentials go out as length-prefixed bytes in one payload, not coded in the
     * lengths of the packets as EspTouch sends them.
     */
    public EsptouchTask(byte[] apSsid, byte[] apBssid, byte[] apPassword, Context context) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : new byte[][]{apSsid, apBssid, apPassword}) {
            out.write(part.length);
            out.write(part, 0, part.length);
        }
        payload = out.toByteArray();
    }

    @Override
    public void setPackageBroadcast(boolean broadcast) {
        this.broadcast = broadcast;
    }

    @Override
    public void setEsptouchListener(IEsptouchListener listener) {
        this.listener = listener;
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        List<IEsptouchResult> results = new ArrayList<>();
        String target = System.getProperty("esptouch.host", broadcast ? "255.255.255.255" : "234.1.1.1");
        long end = System.currentTimeMillis() + EXECUTE_MILLIS;
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setBroadcast(true);
            socket.setSoTimeout(1000);
            while (!interrupted && System.currentTimeMillis() < end
                    && (expectTaskResultCount <= 0 || results.size() < expectTaskResultCount)) {
                socket.send(new DatagramPacket(payload, payload.length, new InetSocketAddress(target, Integer.getInteger("esptouch.port", PORT))));
                try {
                    byte[] buf = new byte[128];
                    DatagramPacket reply = new DatagramPacket(buf, buf.length);
                    socket.receive(reply);
                    if (new String(buf, 0, reply.getLength()).trim().split(" ").length == 2) {
                        Result result = new Result(true, false);
                        results.add(result);
                        if (listener != null) {
                            listener.onEsptouchResultAdded(result);
                        }
                    }
                } catch (SocketTimeoutException e) {
                    // nobody answered this round
                }
            }
        } catch (Exception e) {
            // no network: ends as a failure below
        }
        if (results.isEmpty()) {
            results.add(new Result(false, interrupted));
        }
        return results;
    }

    @Override
    public void interrupt() {
        interrupted = true;
    }

    private static class Result implements IEsptouchResult {
        private final boolean suc;
        private final boolean cancelled;

        Result(boolean suc, boolean cancelled) {
            this.suc = suc;
            this.cancelled = cancelled;
        }

        @Override
        public boolean isSuc() {
            return suc;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }
}
