package com.draradex.localmode.invt.util;

import java.nio.charset.StandardCharsets;

public final class HexadecimalUtil {

    /**
     * Returns null for text that is not whole hex bytes.
     */
    public static byte[] hexadecimalToBytes(String hex) {
        if (TextUtil.isEmpty(hex) || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        try {
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return bytes;
    }

    public static String bytesToHexadecimal(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(ModbusUtil.polishing(Integer.toHexString(b & 0xFF), 1));
        }
        return builder.toString();
    }

    public static int hexadecimalToDecimalismUnsigned(String hex) {
        return TextUtil.isEmpty(hex) ? 0 : (int) Long.parseLong(hex, 16);
    }

    /**
     * Two's complement over the hex's own width: "FFFF" gives -1, "FFFFFFFE" gives -2.
     */
    public static int hexadecimalToDecimalismSigned(String hex) {
        if (TextUtil.isEmpty(hex)) {
            return 0;
        }
        long value = Long.parseLong(hex, 16);
        int bits = hex.length() * 4;
        if (bits < 64 && value >= 1L << (bits - 1)) {
            value -= 1L << bits;
        }
        return (int) value;
    }

    /**
     * Register bytes as ASCII text; NUL padding is dropped.
     */
    public static String convertHexToString(String hex) {
        byte[] bytes = hexadecimalToBytes(hex);
        if (bytes == null) {
            return "";
        }
        return new String(bytes, StandardCharsets.US_ASCII).replace("\u0000", "").trim();
    }

    public static String decimalismToHexadecimalUnsigned(int value) {
        return Integer.toHexString(value).toUpperCase();
    }

    public static String decimalismToHexadecimalSigned(short value) {
        return ModbusUtil.polishing(Integer.toHexString(value & 0xFFFF), 2);
    }
}
