/*
 * Converts between hex text, ints, 16-bit signed values and byte arrays, using Integer.parseInt
 * and String.format.
 */
package com.draradex.dylocalmode.util;

import java.util.Locale;

public class HexadecimalUtil {

    public static int hexadecimalToDecimalismUnsigned(String hexadecimal) {
        // Throws NumberFormatException on non-hex text or on values above Integer.MAX_VALUE, such
        // as "FFFFFFFF".
        return Integer.parseInt(hexadecimal, 16);
    }

    public static short hexadecimalToDecimalismSigned(String hexadecimal) {
        // Parsed as int, then narrowed: "FFFE" gives 65534, then -2; bits above the low 16 are
        // dropped by the cast.
        return (short) Integer.parseInt(hexadecimal, 16);
    }

    public static String decimalismToHexadecimalUnsigned(int decimalism) {
        // No leading zeros are added: 10 gives "A"; a negative input gives eight digits of two's
        // complement.
        return Integer.toHexString(decimalism).toUpperCase(Locale.US);
    }

    public static String decimalismToHexadecimalSigned(short decimalism) {
        // Masking to 16 bits keeps a negative short at four digits: -2 gives "FFFE".
        return String.format("%04X", decimalism & 0xFFFF);
    }

    public static byte[] hexadecimalToBytes(String hexadecimal) {
        // Null text, odd-length text and any non-hex pair (caught below) all return null; empty
        // text gives an empty array.
        if (hexadecimal == null || hexadecimal.length() % 2 != 0) return null;
        byte[] bytes = new byte[hexadecimal.length() / 2];
        try {
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hexadecimal.substring(i * 2, i * 2 + 2), 16);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return bytes;
    }

    public static String bytesToHexadecimal(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }
}
