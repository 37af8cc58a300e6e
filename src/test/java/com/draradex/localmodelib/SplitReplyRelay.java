/*
 * For each app connection accepted, opens a matching connection to loggerPort and runs two daemon
 * copy threads, one per direction; only the logger-to-app direction is split. stop closes the
 * listening socket, which ends the accept loop; pairs already open end when either side closes.
 */
package com.draradex.localmodelib;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stands between the app and the logger stand-in: passes each request on as it is and writes
 * each answer back in two parts, 200 ms apart, as a reply split over two packets arrives.
 */
public final class SplitReplyRelay {

    private final int loggerPort;
    private ServerSocket serverSocket;

    public SplitReplyRelay(int loggerPort) {
        this.loggerPort = loggerPort;
    }

    /**
     * Listens on 127.0.0.1 at the given port (0: a free one) and returns the port.
     */
    public int start(int port) throws IOException {
        // Backlog of 10, bound to loopback only.
        serverSocket = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
        daemon(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        Socket app = serverSocket.accept();
                        Socket logger = new Socket("127.0.0.1", loggerPort);
                        // Either copy ending closes both sockets, which breaks the other thread's
                        // blocking read and ends it too.
                        daemon(copy(app, logger, false));
                        daemon(copy(logger, app, true));
                    }
                } catch (IOException ignored) {
                }
            }
        });
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    private static Runnable copy(final Socket from, final Socket to, final boolean split) {
        return new Runnable() {
            @Override
            public void run() {
                byte[] buf = new byte[4096];
                try {
                    InputStream in = from.getInputStream();
                    OutputStream out = to.getOutputStream();
                    // read returns -1 at end of stream. Each chunk read is sent as two writes:
                    // with n = 9, 4 bytes, a 200 ms pause, then 5; with n = 1, an empty write, the
                    // pause, then 1 byte. Splits follow read boundaries, not message boundaries.
                    for (int n; (n = in.read(buf)) > 0; ) {
                        int first = split ? n / 2 : n;
                        out.write(buf, 0, first);
                        out.flush();
                        if (split) {
                            Thread.sleep(200);
                        }
                        out.write(buf, first, n - first);
                        out.flush();
                    }
                } catch (IOException | InterruptedException ignored) {
                } finally {
                    try {
                        from.close();
                        to.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        };
    }

    private static void daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "split-reply-relay");
        // Daemon threads cannot keep the JVM alive once the tests finish.
        thread.setDaemon(true);
        thread.start();
    }
}
