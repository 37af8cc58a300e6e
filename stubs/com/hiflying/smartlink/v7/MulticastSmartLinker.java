// Stands in for HiFlying's SmartLink library: a plain linker. It sends the router's SSID and
// password once a second in a UDP broadcast to port 49999 (system properties
// hiflying.smartlink.host / .port point it elsewhere) and reports each module answering
// "smart_config <MAC> <IP>"; with no answer within the timeout it reports a timeout.
package com.hiflying.smartlink.v7;

import android.content.Context;

import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

public class MulticastSmartLinker implements ISmartLinker {

    private static final int PORT = 49999;
    private static MulticastSmartLinker instance;
    private int timeoutPeriod = 60000;
    private int mixType;
    private volatile OnSmartLinkListener listener;
    private volatile Thread worker;

    public static synchronized MulticastSmartLinker getInstance() {
        if (instance == null) {
            instance = new MulticastSmartLinker();
        }
        return instance;
    }

    @Override
    public void setTimeoutPeriod(int millis) {
        timeoutPeriod = millis;
    }

    public void setMixType(int mixType) {
        this.mixType = mixType;
    }

    @Override
    public void setOnSmartLinkListener(OnSmartLinkListener listener) {
        this.listener = listener;
    }

    @Override
    public void start(Context context, final String password, final String ssid) throws Exception {
        stop();
        final InetSocketAddress target = new InetSocketAddress(System.getProperty("hiflying.smartlink.host", "255.255.255.255"),
                Integer.getInteger("hiflying.smartlink.port", PORT));
        final DatagramSocket socket = new DatagramSocket();
        socket.setBroadcast(true);
        socket.setSoTimeout(1000);
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                // This stub sends the mix type, SSID and password as plain text in one broadcast
                // datagram, while HiFlying's multicast linker spreads the encoded credentials over
                // many small multicast packets.
                byte[] payload = (mixType + "\n" + ssid + "\n" + password).getBytes(StandardCharsets.UTF_8);
                long end = System.currentTimeMillis() + timeoutPeriod;
                boolean linked = false;
                try {
                    while (!Thread.currentThread().isInterrupted() && System.currentTimeMillis() < end) {
                        socket.send(new DatagramPacket(payload, payload.length, target));
                        try {
                            byte[] buf = new byte[256];
                            DatagramPacket reply = new DatagramPacket(buf, buf.length);
                            socket.receive(reply);
                            String[] parts = new String(buf, 0, reply.getLength(), StandardCharsets.UTF_8).trim().split(" ");
                            if (parts.length == 3 && parts[0].equals("smart_config") && listener != null) {
                                linked = true;
                                listener.onLinked(new SmartLinkedModule(parts[1], parts[2]));
                            }
                        } catch (SocketTimeoutException e) {
                            // nobody answered this round
                        }
                    }
                } catch (Exception e) {
                    // socket closed by stop()
                } finally {
                    socket.close();
                }
                OnSmartLinkListener l = listener;
                if (l != null && !Thread.currentThread().isInterrupted()) {
                    if (linked) {
                        l.onCompleted();
                    } else {
                        l.onTimeOut();
                    }
                }
            }
        }, "smartlink");
        worker.setDaemon(true);
        worker.start();
    }

    @Override
    public void stop() {
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
    }
}
