// Stands in for the data logger of kind 8401: its frames, which carry the logger's serial number as text.
package standin.logger;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Frames, big-endian: 0x68, frame length (2, the whole frame), logger serial number (20 bytes of
 * ASCII, 0-padded), function code, start register (2), end register (2), [values], CRC-16/Modbus
 * of the bytes from the length on (low byte first), 0x16. Function 03 reads the holding registers
 * from start to end, 0x10 writes the values to them. The answer repeats the frame up to the end
 * register, then a status (0x01: done, with the values read; otherwise the error code as 2 bytes:
 * 1 unknown function, 2 bad register span, 3 values not matching the span), CRC and 0x16. Frames
 * for another serial number or with a wrong CRC get no answer.
 */
public class AsciiSnFrameResponder implements FrameResponder {

    private static final int HEAD_LENGTH = 28;

    @Override
    public int frameLength(byte[] buf, int len) {
        if ((buf[0] & 0xff) != 0x68) {
            return -1;
        }
        if (len < 3) {
            return 0;
        }
        int total = u16(buf, 1);
        if (total < HEAD_LENGTH + 3) {
            return -1;
        }
        if (len < total) {
            return 0;
        }
        return buf[total - 1] == 0x16 ? total : -1;
    }

    @Override
    public byte[] answer(byte[] frame, LoggerStandIn logger) {
        int n = frame.length;
        int crc = ModbusRtu.crc(frame, 1, n - 4);
        if ((frame[n - 3] & 0xff) != (crc & 0xff) || (frame[n - 2] & 0xff) != crc >> 8) {
            return null;
        }
        String sn = new String(frame, 3, 20, StandardCharsets.US_ASCII).replace("\u0000", "");
        if (!sn.equals(logger.sn())) {
            return null;
        }
        int function = frame[23] & 0xff;
        int start = u16(frame, 24);
        int count = u16(frame, 26) - start + 1;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(frame, 3, HEAD_LENGTH - 3);
        if (count < 1 || count > 125) {
            return reply(body, 2);
        }
        if (function == 0x03) {
            body.write(0x01);
            for (short value : logger.registers().readHolding(start, count)) {
                body.write(value >> 8);
                body.write(value);
            }
            return reply(body, -1);
        }
        if (function == 0x10) {
            if (n - 3 - HEAD_LENGTH != count * 2) {
                return reply(body, 3);
            }
            short[] values = new short[count];
            for (int i = 0; i < count; i++) {
                values[i] = (short) u16(frame, HEAD_LENGTH + i * 2);
            }
            logger.registers().writeHolding(start, values);
            body.write(0x01);
            return reply(body, -1);
        }
        return reply(body, 1);
    }

    /**
     * Closes an answer; an error code of -1 means the status and values are already in body.
     */
    private static byte[] reply(ByteArrayOutputStream body, int errorCode) {
        if (errorCode >= 0) {
            body.write(0x00);
            body.write(errorCode >> 8);
            body.write(errorCode);
        }
        byte[] content = body.toByteArray();
        int total = content.length + 6;
        byte[] frame = new byte[total];
        frame[0] = 0x68;
        frame[1] = (byte) (total >> 8);
        frame[2] = (byte) total;
        System.arraycopy(content, 0, frame, 3, content.length);
        int crc = ModbusRtu.crc(frame, 1, total - 4);
        frame[total - 3] = (byte) crc;
        frame[total - 2] = (byte) (crc >> 8);
        frame[total - 1] = 0x16;
        return frame;
    }

    private static int u16(byte[] bytes, int off) {
        return (bytes[off] & 0xff) << 8 | bytes[off + 1] & 0xff;
    }
}
