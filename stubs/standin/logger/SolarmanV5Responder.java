// Stands in for the data logger: its own frames, which carry the logger's serial number.
package standin.logger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Logger frames, little-endian: 0xA5, data field length (2), control code (2), transfer number
 * (2), logger serial number (4), data field, checksum (low byte of the sum of the bytes from the
 * length to the end of the data field), 0x15. Frames for another serial number get no answer.
 * <ul>
 * <li>control 0x4510, data field: frame type 0x02, sensor type (2), total working time (4),
 * power-on time (4), offset time (4), a Modbus RTU request. Answer control 0x1510, data field:
 * frame type 0x02, status 0x01, the three times (4 each), the inverter's Modbus RTU answer.</li>
 * <li>control 0x4110, empty data field: asks the logger's kind. Answer control 0x1110, data
 * field: the kind in ASCII (e.g. "8306").</li>
 * </ul>
 * Answers carry the request's transfer number.
 */
public class SolarmanV5Responder implements FrameResponder {

    private static final int PREFIX = 11;
    private final long startMillis = System.currentTimeMillis();

    @Override
    public int frameLength(byte[] buf, int len) {
        if ((buf[0] & 0xff) != 0xa5) {
            return -1;
        }
        if (len < 3) {
            return 0;
        }
        int total = PREFIX + ((buf[1] & 0xff) | (buf[2] & 0xff) << 8) + 2;
        if (len < total) {
            return 0;
        }
        return buf[total - 1] == 0x15 ? total : -1;
    }

    @Override
    public byte[] answer(byte[] frame, LoggerStandIn logger) {
        int n = frame.length;
        if (checksum(frame, 1, n - 2) != frame[n - 2]) {
            return null;
        }
        ByteBuffer in = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN);
        int control = in.getShort(3) & 0xffff;
        short transfer = in.getShort(5);
        if (in.getInt(7) != (int) Long.parseLong(logger.sn())) {
            return null;
        }
        byte[] data;
        switch (control) {
            case 0x4510: {
                if (n - 2 - PREFIX < 15 || frame[PREFIX] != 0x02) {
                    return null;
                }
                byte[] request = new byte[n - 2 - PREFIX - 15];
                System.arraycopy(frame, PREFIX + 15, request, 0, request.length);
                byte[] modbus = ModbusRtu.answer(request, logger.registers());
                if (modbus == null) {
                    return null;
                }
                // Total working time and power-on time are both the seconds since this responder
                // was made, and offset time is always 0; a real logger reports these as separate
                // values.
                int seconds = (int) ((System.currentTimeMillis() - startMillis) / 1000);
                data = ByteBuffer.allocate(14 + modbus.length).order(ByteOrder.LITTLE_ENDIAN)
                        .put((byte) 0x02).put((byte) 0x01)
                        .putInt(seconds).putInt(seconds).putInt(0)
                        .put(modbus).array();
                return frame(0x1510, transfer, logger, data);
            }
            case 0x4110:
                return frame(0x1110, transfer, logger, logger.kind().getBytes(StandardCharsets.US_ASCII));
            default:
                return null;
        }
    }

    private static byte[] frame(int control, short transfer, LoggerStandIn logger, byte[] data) {
        ByteBuffer out = ByteBuffer.allocate(PREFIX + data.length + 2).order(ByteOrder.LITTLE_ENDIAN);
        out.put((byte) 0xa5).putShort((short) data.length).putShort((short) control).putShort(transfer)
                .putInt((int) Long.parseLong(logger.sn())).put(data);
        byte[] bytes = out.array();
        bytes[bytes.length - 2] = checksum(bytes, 1, bytes.length - 2);
        bytes[bytes.length - 1] = 0x15;
        return bytes;
    }

    private static byte checksum(byte[] bytes, int from, int to) {
        int sum = 0;
        for (int i = from; i < to; i++) {
            sum += bytes[i] & 0xff;
        }
        return (byte) sum;
    }
}
