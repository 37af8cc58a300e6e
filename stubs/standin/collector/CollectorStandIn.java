// Stands in for a collector's Wi-Fi module in AP mode: the UDP AT commands it answers.
package standin.collector;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A collector listening for AT commands on a UDP port of this machine.
 * <ul>
 * <li>the scan text "HF-A11ASSISTHREAD": answers "ip,MAC,module";</li>
 * <li>"+ok": enters command mode (no answer); AT commands before it get "+ERR=-1";</li>
 * <li>AT+VER: "+ok=firmware"; AT+WSSSID / AT+WSKEY / AT+WMODE / AT+FAPSTA with "=value": holds the
 * value, answers "+ok"; without "=": answers "+ok=value held";</li>
 * <li>AT+Z: restarts (leaves command mode, no answer); when the router's SSID and key are held it
 * is then linked to that router;</li>
 * <li>AT+WSLK: "+ok=SSID(MAC)" when linked, "+ok=Disconnected" otherwise; AT+WANN: "+ok=DHCP,ip,
 * mask,gateway" (0.0.0.0 when not linked).</li>
 * <li>a SmartLink round "mix\nSSID\npassword", or an EspTouch round (SSID, BSSID and password,
 * each after its length byte): holds the router's SSID and password, is linked to that router and
 * answers "smart_config MAC ip", or "MAC ip".</li>
 * </ul>
 * A silent collector receives and holds commands but never answers.
 */
public class CollectorStandIn {

    private final DatagramSocket socket;
    private final String mac;
    private final String firmware;
    private volatile boolean silent;
    private boolean commandMode;
    private boolean linked;
    private final Map<String, String> settings = new LinkedHashMap<>();
    private final List<String> received = new ArrayList<>();

    public CollectorStandIn(String mac, String firmware) throws SocketException {
        this.mac = mac;
        this.firmware = firmware;
        // Binds a free port on loopback only, so the app under test must send to getPort() on this
        // machine rather than to the module's own address.
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "collector-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public synchronized String getSetting(String name) {
        return settings.get(name);
    }

    public synchronized List<String> getReceived() {
        return new ArrayList<>(received);
    }

    public synchronized boolean isLinked() {
        return linked;
    }

    public void close() {
        socket.close();
    }

    private void serve() {
        byte[] buf = new byte[1024];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(packet);
                String command = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                String answer = command.charAt(0) < ' ' ? espTouch(packet.getData()) : answer(command.trim());
                if (answer != null && !silent) {
                    byte[] out = answer.getBytes(StandardCharsets.US_ASCII);
                    socket.send(new DatagramPacket(out, out.length, packet.getSocketAddress()));
                }
            } catch (Exception e) {
                return;
            }
        }
    }

    private synchronized String espTouch(byte[] data) {
        String ssid = new String(data, 1, data[0], StandardCharsets.UTF_8);
        int pwd = 2 + data[0] + data[1 + data[0]];
        link(ssid, new String(data, pwd + 1, data[pwd], StandardCharsets.UTF_8));
        return mac + " 192.168.1.20";
    }

    private void link(String ssid, String password) {
        settings.put("WSSSID", ssid);
        settings.put("WSKEY", password);
        linked = true;
    }

    private synchronized String answer(String command) {
        received.add(command);
        String[] smartLink = command.split("\n");
        if (smartLink.length == 3) {
            link(smartLink[1], smartLink[2]);
            return "smart_config " + mac + " 192.168.1.20";
        }
        if (command.equals("HF-A11ASSISTHREAD")) {
            return "10.10.100.254," + mac + ",HF-LPB100";
        }
        if (command.equals("+ok")) {
            commandMode = true;
            return null;
        }
        if (!command.startsWith("AT+")) {
            return null;
        }
        if (!commandMode) {
            return "+ERR=-1";
        }
        String body = command.substring(3);
        int eq = body.indexOf('=');
        String name = eq < 0 ? body : body.substring(0, eq);
        switch (name) {
            case "VER":
                return "+ok=" + firmware;
            case "Z":
                commandMode = false;
                // Restarting only checks that an SSID and key are held. No router is joined, so a
                // wrong key still counts as linked.
                linked = settings.containsKey("WSSSID") && settings.containsKey("WSKEY");
                return null;
            case "WSLK":
                return linked ? "+ok=" + settings.get("WSSSID") + "(" + mac + ")" : "+ok=Disconnected";
            case "WANN":
                return linked ? "+ok=DHCP,192.168.1.20,255.255.255.0,192.168.1.1" : "+ok=DHCP,0.0.0.0,0.0.0.0,0.0.0.0";
            case "WSSSID":
            case "WSKEY":
            case "WMODE":
            case "FAPSTA":
                if (eq < 0) {
                    return "+ok=" + settings.get(name);
                }
                settings.put(name, body.substring(eq + 1));
                return "+ok";
            default:
                return "+ERR=-2";
        }
    }
}
