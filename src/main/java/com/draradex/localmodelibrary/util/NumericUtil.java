/*
 * Converts between hex strings, byte arrays, decimal numbers, binary strings and text, and
 * computes a CRC-16 and an additive checksum. Hex output is lowercase and has no prefix. The
 * methods build on each other: hexToBinaryWidthReverse uses hexToBinary, which uses
 * hexToDec_Unsigned, and hexToString uses hexToBytes.
 */
package com.draradex.localmodelibrary.util;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

/**
 * A common data conversion function class
 */

public final class NumericUtil {

    /**
     * Byte array to hex string
     * @param bytes
     * @return
     */
    public static String bytesToHex(byte[] bytes) {
        if (TextUtil.isEmpty(bytes))
            return null;
        StringBuilder builder = new StringBuilder();
        for (byte aByte : bytes) {
            // Masking with 0xFF keeps negative bytes positive, so -1 becomes "ff" rather than
            // "ffffffff"; single digits get a leading 0.
            String s = Integer.toHexString(aByte & 0xFF);
            if (s.length() < 2)
                builder.append(0);
            builder.append(s);
        }
        return builder.toString();
    }

    /**
     * Hex string to byte array
     * @param hexString
     * @return
     */
    public static byte[] hexToBytes(String hexString) {
        if (TextUtil.isEmpty(hexString))
            return null;
        int len = hexString.length();
        byte[] bytes;
        // An odd-length string gets a leading 0, so "abc" becomes "0abc" and then bytes 0x0a,
        // 0xbc.
        if (len % 2 == 1) {
            len++;
            bytes = new byte[len / 2];
            hexString = 0 + hexString;

        } else {
            bytes = new byte[len / 2];
        }
        int index = 0;
        for (int i = 0; i < len; i += 2) {
            bytes[index++] = hexToByte(hexString.substring(i, i + 2));
        }
        return bytes;
    }

    private static byte hexToByte(String hexString) {
        return (byte) Integer.parseInt(hexString, 16);
    }

    /**
     * Left-pads the hex string with 0
     * @param hexString
     * @param charNumber - number of bytes, 2 hex chars each; 0 means 2
     * @return
     */
    public static String hexFill(String hexString, int charNumber) {
        if (TextUtil.isEmpty(hexString))
            return null;
        if (charNumber == 0)
            charNumber = 2;
        StringBuilder builder = new StringBuilder(hexString);
        // Pads to charNumber bytes but never shortens: "7d" with 2 becomes "007d", while a longer
        // string is returned unchanged.
        while (builder.length() < charNumber * 2) {
            builder.insert(0, "0");
        }
        return builder.toString();
    }

    public static String decToHex_Signed(short decimal) {
        // High byte first, in two's complement: -1 gives "ffff" and 300 gives "012c".
        byte[] length = new byte[] {(byte) (decimal >> 8), (byte) (decimal & 0xff)};
        return bytesToHex(length);
    }

    public static String decToHex_Unsigned(int decimal) {
        return Integer.toHexString(decimal);
    }

    public static short hexToDec_Signed(String hexString) {
        if (TextUtil.isEmpty(hexString))
            return 0;
        // Parsing as an int and keeping the low 16 bits reads "ffff" as -1 instead of 65535.
        Integer result = Integer.valueOf(hexString, 16);
        return result.shortValue();
    }

    public static int hexToDec_Unsigned(String hexString) {
        return TextUtil.isEmpty(hexString) ? 0 : Integer.valueOf(hexString, 16);
    }

    public static String hexToBinary(String hexString, int binaryLength) {
        // An odd binaryLength yields null. The result is padded with leading zeros up to
        // binaryLength, but a longer value is not cut.
        if (TextUtil.isEmpty(hexString) || binaryLength % 2 > 0)
            return null;
        int decimal = hexToDec_Unsigned(hexString);
        String result = Integer.toBinaryString(decimal);
        if (result.length() < binaryLength) {
            int diff = binaryLength - result.length();
            StringBuilder temp = new StringBuilder(result);
            for (int i = 0; i < diff; i++)
                temp.insert(0, "0");
            result = temp.toString();
        }
        return result;
    }

    public static String hexToBinaryWidthReverse(String hexString, int binaryLength) {
        String binary = hexToBinary(hexString, binaryLength);
        if (TextUtil.isEmpty(binary))
            return null;
        // Reversing makes index 0 the lowest bit, so "0001" at 16 bits puts its 1 at index 0.
        binary = TextUtils.getReverse(binary, 0, binary.length()).toString();
        return binary;
    }

    public static String binaryToHex(String binary) {
        if (TextUtil.isEmpty(binary))
            return null;
        // The result has no leading zeros, so "0000000000000101" gives "5".
        int decimal = Integer.parseInt(binary, 2);
        return Integer.toHexString(decimal);
    }

    public static String hexToString(String hexString) {
        byte[] bytes = hexToBytes(hexString);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String stringToHex(String string) {
        char[] charArray = string.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        for (char c : charArray) {
            // Each char is written as its code in hex without padding, so 'A' gives "41" and a
            // newline gives "a".
            stringBuilder.append(Integer.toHexString(c));
        }
        return stringBuilder.toString();
    }

    /**
     * Calculate CRC16 from dec array
     * @param bytes - dec array
     * @return hex string
     */
    public static String getCRC16(byte[] bytes) {
        if (TextUtil.isEmpty(bytes))
            return null;
        // Starts at 0xFFFF. Each byte is XORed into the low end and then shifted out bit by bit,
        // and the reflected polynomial 0xA001 is XORed in whenever a 1 bit leaves.
        int CRC = 0x0000ffff;
        int POLYNOMIAL = 0x0000a001;
        int i, j;
        for (i = 0; i < bytes.length; i++) {
            CRC ^= ( (int) bytes[i] & 0x000000ff);
            for (j = 0; j < 8; j++) {
                if ( (CRC & 0x00000001) != 0) {
                    CRC >>= 1;
                    CRC ^= POLYNOMIAL;
                } else {
                    CRC >>= 1;
                }
            }
        }
        // The value is not padded, so a CRC below 0x1000 comes back with fewer than four
        // characters.
        return Integer.toHexString(CRC);
    }

    public static String getChecksum(String hexString) {
        if (TextUtil.isEmpty(hexString))
            return null;
        int checksum = 0;
        int length = hexString.length();
        for (int i = 0; i < length; i += 2) {
            checksum += Integer.parseInt(hexString.substring(i, i + 2), 16);
        }
        // Keeps only the low byte of the sum: "ff02" sums to 257 and gives "01".
        String result = Integer.toHexString(checksum % 256);
        if (result.length() < 2)
            result = "0" + result;
        return result;
    }

    public static String hexReverseOrder(String hexString) {
        if (TextUtil.isEmpty(hexString) || hexString.length() < 4)
            return null;
        // An odd length is first padded to whole bytes, so "12345" becomes "012345".
        if (hexString.length() % 2 > 0)
            hexString = hexFill(hexString, (hexString.length() + 1) / 2);
        String[] charNumber = TextUtil.split(hexString, 2);
        if (TextUtil.isEmpty(charNumber))
            return null;
        // Swaps pieces from both ends inward, reversing their order while each piece keeps its own
        // characters.
        int i = 0, j = charNumber.length - 1;
        while (i < j) {
            String temp = charNumber[i];
            charNumber[i] = charNumber[j];
            charNumber[j] = temp;
            i++;
            j--;
        }
        StringBuilder builder = new StringBuilder();
        for (String s : charNumber) {
            builder.append(s);
        }
        return builder.toString();
    }
}
