// Stands in for the inverter behind the data logger: answers Modbus RTU requests.
package standin.logger;

/**
 * Answers a Modbus RTU request (unit, function, data, CRC low byte first) on the registers:
 * 03 and 04 read holding and input registers, 06 and 0x10 write holding registers; any other
 * function gets exception 01, a count over 125 exception 03. A request with a wrong CRC gets no
 * answer.
 */
public class ModbusRtu {

    public static byte[] answer(byte[] request, Registers registers) {
        int n = request.length;
        if (n < 4 || crc(request, 0, n - 2) != ((request[n - 2] & 0xff) | (request[n - 1] & 0xff) << 8)) {
            return null;
        }
        // Any unit address gets an answer here, broadcast address 0 included, whereas a Modbus RTU
        // slave answers only its own address and never replies to a broadcast.
        byte unit = request[0];
        int function = request[1] & 0xff;
        int address = n >= 6 ? u16(request, 2) : 0;
        switch (function) {
            case 0x03:
            case 0x04: {
                int count = u16(request, 4);
                if (count < 1 || count > 125) {
                    return exception(unit, function, 0x03);
                }
                // No address range is checked, so this stub never returns exception 02, which
                // Modbus defines for a data address the device does not have.
                short[] values = function == 0x03 ? registers.readHolding(address, count)
                        : registers.readInput(address, count);
                byte[] body = new byte[3 + count * 2];
                body[0] = unit;
                body[1] = (byte) function;
                body[2] = (byte) (count * 2);
                for (int i = 0; i < count; i++) {
                    body[3 + i * 2] = (byte) (values[i] >> 8);
                    body[4 + i * 2] = (byte) values[i];
                }
                return withCrc(body);
            }
            case 0x06: {
                registers.writeHolding(address, (short) u16(request, 4));
                return withCrc(java.util.Arrays.copyOf(request, 6));
            }
            case 0x10: {
                int count = u16(request, 4);
                if (count < 1 || count > 123 || (request[6] & 0xff) != count * 2 || n != 9 + count * 2) {
                    return exception(unit, function, 0x03);
                }
                short[] values = new short[count];
                for (int i = 0; i < count; i++) {
                    values[i] = (short) u16(request, 7 + i * 2);
                }
                registers.writeHolding(address, values);
                return withCrc(java.util.Arrays.copyOf(request, 6));
            }
            default:
                return exception(unit, function, 0x01);
        }
    }

    /**
     * CRC-16/Modbus of len bytes from off.
     */
    public static int crc(byte[] bytes, int off, int len) {
        int crc = 0xffff;
        for (int i = off; i < off + len; i++) {
            crc ^= bytes[i] & 0xff;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xa001 : crc >>> 1;
            }
        }
        return crc;
    }

    private static byte[] exception(byte unit, int function, int code) {
        return withCrc(new byte[]{unit, (byte) (function | 0x80), (byte) code});
    }

    private static byte[] withCrc(byte[] body) {
        byte[] frame = java.util.Arrays.copyOf(body, body.length + 2);
        int crc = crc(body, 0, body.length);
        frame[body.length] = (byte) crc;
        frame[body.length + 1] = (byte) (crc >> 8);
        return frame;
    }

    private static int u16(byte[] bytes, int off) {
        return (bytes[off] & 0xff) << 8 | bytes[off + 1] & 0xff;
    }
}
