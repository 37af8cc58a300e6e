/*
 * Static helpers that turn byte arrays into hex text and back, pack and unpack big-endian shorts
 * and ints, box and unbox byte arrays, split a long into bit digits and cut a buffer at its first
 * non-printable byte. The methods share no state and can be called in any order. Hex output is
 * lowercase. Both hex parsers accept either letter case.
 */
package com.draradex.localmodelib.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;


public class ByteUtils {

    /**
     * For a Byte, "%#x" prints a negative value as its unsigned byte, so (byte) 0xFF gives "0xff",
     * and it drops leading zeros, so 5 gives "0x5".
     */
    public static String byteToHexString(byte b) {
        return String.format("%#x", b);
    }

    /**
     * The same rule applies at short width, so (short) -1 gives "0xffff".
     */
    public static String shortToHexString(short b) {
        return String.format("%#x", b);
    }

    /**
     * Each byte becomes "0x" and two digits, then two spaces; the width 4 counts the prefix, so
     * {5, -1} gives "0x05  0xff  ".
     */
    public static String bytesToHexString2(byte[] data) {
        StringBuffer stringBuffer = new StringBuffer();
        for (byte b : data) {
            stringBuffer.append(String.format("%#04x  ", b));
        }
        return stringBuffer.toString();
    }

    /**
     * Writes two lowercase digits per byte with no separator, so {10, -1} gives "0aff".
     */
    public static String bytesToHexStringOriginal(byte[] data) {
        StringBuffer stringBuffer = new StringBuffer();
        for (byte b : data) {
            stringBuffer.append(String.format("%02x", b));
        }
        return stringBuffer.toString();
    }

    /**
     * Gives the same text as bytesToHexStringOriginal, but null or empty input returns null rather
     * than "".
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // The mask removes sign extension, so -1 becomes 255 and prints as "ff" rather than
            // "ffffffff".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Pads a single digit, so 10 gives "a" and is written as "0a".
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * Gives -1 for any char outside 0-9 and A-F, so callers upper-case the text first so that
     * lowercase letters match.
     */
    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Null or "" gives null. Two chars make one byte, and an odd final char is dropped: "1a2B"
     * gives {0x1A, 0x2B}, and "abc" gives {0xAB}.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * parseInt throws NumberFormatException on a non-hex char, and an odd trailing digit is kept
     * as its own last byte, so "abc" gives {0xAB, 0x0C}.
     */
    public static byte[] hexStringToBytes2(String hex) {
        byte[] ret;
        if (hex.length() % 2 == 0) {
            ret = new byte[hex.length() / 2];
            for (int i = 0; i < hex.length(); i += 2) {
                int i_start = i + 2;
                String strTemp = hex.substring(i, i_start);
                byte b = (byte) Integer.parseInt(strTemp, 16);
                ret[i / 2] = b;
            }
        } else {
            ret = new byte[hex.length() / 2 + 1];
            for (int i = 0; i < hex.length() && i <= hex.length(); i += 2) {
                if (hex.length() - i != 1) {
                    byte b = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
                    ret[i / 2] = b;
                } else {
                    // a trailing single hex digit becomes its own byte
                    byte b = (byte) Integer.parseInt(hex.substring(i, i + 1), 16);
                    ret[i / 2] = b;
                }
            }
        }
        return ret;
    }

    /**
     * Returns len binary digits of a, each 0 or 1, lowest bit first. For example, 5 is "101",
     * padded to "0101" for len 4, giving [1,0,1,0]. When the binary text is longer than len, its
     * leading len digits are kept, so 13 ("1101") with len 2 gives [1,1]. A negative a has 64
     * digits.
     */
    public static int[] parseLongtoArray(long a, int len) {
        int[] index = new int[len];
        String s1 = Long.toBinaryString(a);
        int i = 0;
        if (s1.length() < len) {
            for (i = s1.length(); i < len; i++) {
                s1 = "0" + s1;
            }
        } else if (s1.length() > len) {
            s1 = s1.substring(0, len);
        }

        for (i = 0; i < s1.length(); ++i) {
            // '0' and '1' are 0x30 and 0x31, so & 3 gives 0 or 1. Reading from the end of the
            // string puts the lowest bit at index 0.
            index[i] = s1.charAt(s1.length() - i - 1) & 3;
        }
        return index;
    }

    public static Byte[] bytes2Bytes(byte[] byt) {
        Byte[] Bytes = new Byte[byt.length];
        for (int i = 0; i < byt.length; i++) {
            Bytes[i] = Byte.valueOf(byt[i]);
        }
        return Bytes;
    }

    /**
     * A null element throws NullPointerException at byteValue.
     */
    public static byte[] BytesTobytes(Byte[] Bytes) {
        byte[] byt = new byte[Bytes.length];
        for (int i = 0; i < Bytes.length; i++) {
            byt[i] = Bytes[i].byteValue();
        }
        return byt;
    }

    /**
     * Reads big-endian from begin and begin+1, so {0xFF, 0xFE} gives 65534 here and -2 from
     * bytes2SignedShort.
     */
    public static int bytes2UnsignedShort(byte[] bytes, int begin) {
        // & binds tighter than |, so only the low byte is masked, and its sign bits cannot
        // overwrite the high byte.
        short s = (short) (((bytes[begin] << 8) | bytes[begin + 1] & 0xff));
        return s & 0xffff;
    }


    public static short bytes2SignedShort(byte[] bytes, int begin) {
        return (short) (((bytes[begin] << 8) | bytes[begin + 1] & 0xff));
    }


    /**
     * Writes big-endian, so 0x12345678 gives {0x12, 0x34, 0x56, 0x78}. The unsigned variant gives
     * the same bytes, because the byte cast keeps only the low eight bits.
     */
    public static byte[] int2SignedBytes(int val) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (val >> 24);
        bytes[1] = (byte) (val >> 16 & 0xFF);
        bytes[2] = (byte) (val >> 8 & 0xFF);
        bytes[3] = (byte) (val & 0xFF);
        return bytes;
    }

    public static byte[] int2UnsignedBytes(int val) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (val >> 24 & 0XFF);
        bytes[1] = (byte) (val >> 16 & 0xFF);
        bytes[2] = (byte) (val >> 8 & 0xFF);
        bytes[3] = (byte) (val & 0xFF);
        return bytes;
    }

    /**
     * Writes big-endian, so (short) -2 gives {0xFF, 0xFE}, the same as short2UnsignedBytes.
     */
    public static byte[] short2SignedBytes(short val) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) (val >> 8);
        bytes[1] = (byte) (val & 0xFF);
        return bytes;
    }

    public static byte[] short2UnsignedBytes(short val) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) (val >> 8 & 0XFF);
        bytes[1] = (byte) (val & 0xFF);
        return bytes;
    }

    // keeps the leading printable ASCII bytes; the result has one extra zero byte at the end
    public static byte[] filterCTRLCode(byte[] buf) {
        int i = 0;
        ByteBuffer byteBuffer = ByteBuffer.allocate(buf.length);
        for (i = 0; i < buf.length; i++) {
            if (buf[i] >= 0x20 && buf[i] <= 0x7E) {
                byteBuffer.put(buf[i]);
            } else {
                break;
            }
        }
        // For "AB\nC" the loop stops at i = 2, and the result is {'A', 'B', 0}.
        i++;
        byte[] result = new byte[i];
        ((Buffer) byteBuffer).flip();
        byteBuffer.get(result, 0, i - 1);
        return result;
    }
}
