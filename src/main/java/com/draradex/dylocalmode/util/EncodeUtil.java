/*
 * Computes a one-byte additive checksum over part of a Netty ChannelBuffer, reading with absolute
 * getByte calls, which leave the buffer's reader index where it was.
 */
package com.draradex.dylocalmode.util;

import org.jboss.netty.buffer.ChannelBuffer;

public final class EncodeUtil {

    /**
     * Low byte of the sum of the buffer's bytes from start (inclusive) to end (exclusive).
     */
    public static byte checkSum(ChannelBuffer buffer, int start, int end) {
        int sum = 0;
        for (int i = start; i < end; i++) {
            sum += buffer.getByte(i) & 0xFF;
        }
        // Only the low 8 bits survive the cast: a sum of 500 (0x1F4) gives 0xF4.
        return (byte) sum;
    }
}
