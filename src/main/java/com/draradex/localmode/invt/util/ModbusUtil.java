/*
 * Hex helpers for Modbus text: polishing pads a value to a byte width, and crc16 uses it to render
 * the checksum of hex bytes that HexadecimalUtil parses.
 */
package com.draradex.localmode.invt.util;

public final class ModbusUtil {

    /**
     * Left-pads hex with 0 to the given number of bytes: ("1F", 2) gives "001F". Longer hex is kept
     * whole.
     */
    public static String polishing(String hex, int bytes) {
        StringBuilder builder = new StringBuilder(hex);
        while (builder.length() < bytes * 2) {
            builder.insert(0, "0");
        }
        return builder.toString().toUpperCase();
    }

    /**
     * Modbus CRC16 (start 0xFFFF, polynomial 0xA001) of the hex bytes, low byte first.
     */
    public static String crc16(String hex) {
        byte[] bytes = HexadecimalUtil.hexadecimalToBytes(hex);
        int crc = 0xFFFF;
        for (byte b : bytes) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        // crc & 0xFF is the low byte and crc >> 8 the high one, each padded to two digits, so a
        // CRC of 0x0A84 gives "840A".
        return polishing(Integer.toHexString(crc & 0xFF), 1) + polishing(Integer.toHexString(crc >> 8), 1);
    }
}
