/*
 * Builds pieces of a Modbus frame as hex text: zero padding, byte-order reversal, the Modbus
 * CRC-16 and an additive checksum. Numeric conversion is handed to HexadecimalUtil.
 */
package com.draradex.dylocalmode.util;

public class ModbusUtil {

    /**
     * Pads a hex string with leading zeros to the given number of bytes.
     */
    public static String polishing(String hexadecimal, int byteSize) {
        StringBuilder builder = new StringBuilder(hexadecimal);
        // Text that already has byteSize * 2 or more characters comes back unchanged, never cut.
        while (builder.length() < byteSize * 2) {
            builder.insert(0, '0');
        }
        return builder.toString();
    }

    /**
     * Reverses the byte order of a hex string: "12345678" gives "78563412".
     */
    public static String sortFromLowToHigh(String hexadecimal) {
        StringBuilder builder = new StringBuilder();
        // Pairs are taken from the end; with odd-length text the first character is left out, e.g.
        // "ABC" gives "BC".
        for (int i = hexadecimal.length() - 2; i >= 0; i -= 2) {
            builder.append(hexadecimal, i, i + 2);
        }
        return builder.toString();
    }

    /**
     * Modbus CRC-16 (polynomial 0xA001, start 0xFFFF) as hex, high byte first.
     */
    public static String getCRC(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            // Each byte is folded into the low 8 bits and then shifted out bit by bit; since the
            // register shifts right, it uses 0xA001, the bit-reversed form of the Modbus
            // polynomial.
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                if ((crc & 1) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc >>= 1;
                }
            }
        }
        return HexadecimalUtil.decimalismToHexadecimalUnsigned(crc);
    }

    /**
     * Low byte of the sum of the bytes of a hex string, as hex.
     */
    public static String getChecksum(String hexadecimal) {
        int sum = 0;
        // hexadecimalToBytes returns null for odd-length or non-hex text, and this loop then
        // throws NullPointerException.
        for (byte b : HexadecimalUtil.hexadecimalToBytes(hexadecimal)) {
            sum += b & 0xFF;
        }
        // Only the low byte of the sum is kept, without padding: bytes 0xFF and 0x02 sum to 0x101,
        // giving "1".
        return HexadecimalUtil.decimalismToHexadecimalUnsigned(sum & 0xFF);
    }
}
