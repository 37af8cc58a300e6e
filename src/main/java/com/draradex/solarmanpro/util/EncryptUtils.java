/*
 * Hashes the UTF-8 bytes of a text with a named MessageDigest and writes the result as hex: 64
 * lower-case characters for SHA-256, 32 upper-case ones for MD5.
 */
package com.draradex.solarmanpro.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests: passwords are sent as their SHA-256 (lower-case hex), request signatures use MD5
 * (upper-case hex).
 */
public class EncryptUtils {

    private static String digest(String algorithm, String text) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] bytes = md.digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0..255, so %02x always writes two digits: -1
                // becomes ff and 10 becomes 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getSHA256Digest(String text) {
        return digest("SHA-256", text);
    }

    public static String encryptMD5ToString(String text) {
        return digest("MD5", text).toUpperCase();
    }
}
