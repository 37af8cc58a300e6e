/*
 * Static helpers that convert between byte arrays, boxed Byte arrays, hex text and big-endian
 * integers, and strip ASCII control codes. Each method stands alone and keeps no state.
 */
package com.draradex.dylocalmode.util;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

public final class ByteUtils {

    /**
     * Boxes each byte; a null array throws NullPointerException on bytes.length, unlike
     * BytesTobytes, which returns null.
     */
    public static Byte[] bytes2Bytes(byte[] bytes) {
        Byte[] result = new Byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = bytes[i];
        }
        return result;
    }

    /**
     * Unboxes each element; a null element inside a non-null array throws NullPointerException
     * when unboxed.
     */
    public static byte[] BytesTobytes(Byte[] bytes) {
        if (bytes == null) return null;
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = bytes[i];
        }
        return result;
    }

    /**
     * Hex text without separators: {0x01, 0xAB} gives "01ab".
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) return null;
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF makes negative bytes print as two digits: (byte) 0xAB is -85,
            // masked to 171, formatted as ab.
            builder.append(String.format(Locale.US, "%02x", b & 0xFF));
        }
        return builder.toString();
    }

    /**
     * Hex text with a space after each byte: {0x01, 0xAB} gives "01 AB ".
     */
    public static String bytesToHexString2(byte[] bytes) {
        if (bytes == null) return null;
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format(Locale.US, "%02X ", b & 0xFF));
        }
        return builder.toString();
    }

    /**
     * Two bytes from offset, high byte first, as 0..65535.
     */
    public static int bytes2UnsignedShort(byte[] bytes, int offset) {
        // Example: {0x12, 0x34} gives (0x12 << 8) | 0x34 = 4660. offset + 1 must lie inside the
        // array, or ArrayIndexOutOfBoundsException is thrown.
        return ((bytes[offset] & 0xFF) << 8) | (bytes[offset + 1] & 0xFF);
    }

    /**
     * Two bytes from offset, high byte first, as -32768..32767.
     */
    public static int bytes2SignedShort(byte[] bytes, int offset) {
        // The cast keeps the low 16 bits and reads bit 15 as the sign: {0xFF, 0xFE} gives 65534,
        // then -2.
        return (short) bytes2UnsignedShort(bytes, offset);
    }

    /**
     * Four bytes from offset, high byte first, as a signed value.
     */
    public static int bytes2signedInt(byte[] bytes, int offset) {
        // Each byte is masked before shifting so its sign bits do not spill into the higher bytes;
        // {0xFF, 0xFF, 0xFF, 0xFF} gives -1.
        return ((bytes[offset] & 0xFF) << 24) | ((bytes[offset + 1] & 0xFF) << 16)
                | ((bytes[offset + 2] & 0xFF) << 8) | (bytes[offset + 3] & 0xFF);
    }

    /**
     * Four bytes from offset, high byte first, as an unsigned value.
     */
    public static long bytes2Long(byte[] bytes, int offset) {
        // Masking the int with 0xFFFFFFFFL removes the sign extension: -1 becomes 4294967295.
        return bytes2signedInt(bytes, offset) & 0xFFFFFFFFL;
    }

    /**
     * Drops ASCII control codes (below 0x20 and 0x7F).
     */
    public static byte[] filterCTRLCode(byte[] bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte b : bytes) {
            // The lower bound uses the masked value so bytes 0x80..0xFF, negative as Java bytes,
            // are kept; 0x7F is positive and can be compared directly.
            if ((b & 0xFF) >= 0x20 && b != 0x7F) {
                out.write(b);
            }
        }
        return out.toByteArray();
    }
}
