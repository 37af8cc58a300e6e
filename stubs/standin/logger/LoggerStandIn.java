// Stands in for the data logger that local mode reaches over the logger's own Wi-Fi (TCP 8899).
package standin.logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A data logger on this machine: a TCP server with an inverter's registers in memory.
 * <p>
 * Each kind of frame a local-mode module sends is handled by its own {@link FrameResponder}
 * (one class per frame kind, in this package, named after the frame: {@link SolarmanV5Responder}
 * for the logger frames carrying the logger's serial number and a Modbus RTU frame). The server
 * offers the bytes received on a connection to each responder in turn; the first one that
 * recognises a frame at the start of the buffer takes it and its answer is written back. A
 * module adds its frames with {@link #addResponder(FrameResponder)}; responders share the
 * registers ({@link #registers()}) and the logger's serial number and kind.
 * <p>
 * Bytes that no responder recognises are dropped one at a time, as a device skips noise.
 */
public class LoggerStandIn {

    private final String sn;
    private final String kind;
    private final Registers registers = new Registers();
    private final List<FrameResponder> responders = new CopyOnWriteArrayList<>();
    private ServerSocket serverSocket;

    /**
     * @param sn   the logger's serial number (decimal, as printed on the logger)
     * @param kind the logger's kind as it reports it, e.g. "8306"
     */
    public LoggerStandIn(String sn, String kind) {
        this.sn = sn;
        this.kind = kind;
        responders.add(new SolarmanV5Responder());
    }

    public String sn() {
        return sn;
    }

    public String kind() {
        return kind;
    }

    public Registers registers() {
        return registers;
    }

    public void addResponder(FrameResponder responder) {
        responders.add(responder);
    }

    /**
     * Listens on 127.0.0.1 at the given port (0: a free one) and returns the port.
     */
    public int start(int port) throws IOException {
        // Binds loopback only, so local mode must be pointed at this machine and the returned port
        // rather than at the logger's Wi-Fi address and port 8899.
        serverSocket = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!serverSocket.isClosed()) {
                    try {
                        final Socket socket = serverSocket.accept();
                        Thread connection = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket);
                            }
                        }, "logger-connection");
                        connection.setDaemon(true);
                        connection.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        }, "logger-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    private void serve(Socket socket) {
        byte[] buf = new byte[4096];
        int len = 0;
        try {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            while (true) {
                int n = in.read(buf, len, buf.length - len);
                if (n < 0) {
                    break;
                }
                len += n;
                len = consume(buf, len, out);
            }
        } catch (IOException ignored) {
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Answers every whole frame at the start of buf; returns how many bytes are left.
     */
    private int consume(byte[] buf, int len, OutputStream out) throws IOException {
        while (len > 0) {
            FrameResponder taker = null;
            int frameLength = -1;
            for (FrameResponder responder : responders) {
                frameLength = responder.frameLength(buf, len);
                if (frameLength >= 0) {
                    taker = responder;
                    break;
                }
            }
            if (taker == null) {
                System.arraycopy(buf, 1, buf, 0, len - 1);
                len--;
                continue;
            }
            if (frameLength == 0) {
                return len;
            }
            byte[] answer = taker.answer(Arrays.copyOf(buf, frameLength), this);
            if (answer != null) {
                out.write(answer);
                out.flush();
            }
            System.arraycopy(buf, frameLength, buf, 0, len - frameLength);
            len -= frameLength;
        }
        return len;
    }
}
