/*
 * A Netty FrameDecoder that turns the logger's byte stream into Modbus answers. Returning null
 * keeps the bytes buffered until more arrive, and each complete frame that passes the checks
 * yields one buffer. A bad checksum, end byte, inverter status or Modbus CRC throws IOException
 * after the frame's bytes have already been read from the buffer, so they are not decoded again.
 */
package com.draradex.localmodelib.net.netty.codec;

import com.draradex.localmodelib.net.netty.codec.frame.Frame;

import java.io.IOException;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.frame.FrameDecoder;

/**
 * Waits for a whole logger frame (see Frame) and passes on the inverter's Modbus RTU answer it
 * carries, CRC included, in a buffer of exactly that size. The answer's data field is frame type,
 * status (1: the inverter answered), three times of 4 bytes, then the Modbus answer.
 */
public class LoggerFrameDecoder extends FrameDecoder {

    /**
     * Start byte, length, control code, transfer number and serial: 1 + 2 + 2 + 2 + 4 bytes.
     */
    private static final int PREFIX = 11;
    /**
     * Frame type, status and three 4-byte times. This is one byte shorter than the request's data
     * header, which has a 2-byte sensor type where the answer has its status byte.
     */
    private static final int DATA_HEADER = 14;

    @Override
    protected Object decode(ChannelHandlerContext ctx, Channel channel, ChannelBuffer buffer) throws Exception {
        // Bytes before a start byte are dropped.
        while (buffer.readableBytes() > 0 && buffer.getByte(buffer.readerIndex()) != (byte) 0xA5) {
            buffer.skipBytes(1);
        }
        if (buffer.readableBytes() < 3) {
            return null;
        }
        int start = buffer.readerIndex();
        // The data field length is little-endian; e.g. 0x25 0x00 gives 37, so the frame is 11 + 37
        // + 2 = 50 bytes with its checksum and end byte.
        int dataLength = (buffer.getByte(start + 1) & 0xFF) | (buffer.getByte(start + 2) & 0xFF) << 8;
        int total = PREFIX + dataLength + 2;
        if (buffer.readableBytes() < total) {
            return null;
        }
        byte[] frame = new byte[total];
        buffer.readBytes(frame);
        if (frame[total - 1] != 0x15 || Frame.checkSum(frame, 1, total - 2) != frame[total - 2]) {
            throw new IOException("broken logger frame");
        }
        // At least 4 Modbus bytes are required (address, function code and two CRC bytes), and the
        // status is the byte right after the frame type.
        if (dataLength < DATA_HEADER + 4 || frame[PREFIX + 1] != 0x01) {
            throw new IOException("the inverter did not answer the logger");
        }
        int modbusLength = dataLength - DATA_HEADER;
        int crc = Frame.crc16(frame, PREFIX + DATA_HEADER, modbusLength - 2);
        int at = PREFIX + DATA_HEADER + modbusLength;
        // The CRC is stored low byte first, in the same order Frame writes it.
        if ((frame[at - 2] & 0xFF) != (crc & 0xFF) || (frame[at - 1] & 0xFF) != (crc >> 8)) {
            throw new IOException("broken Modbus answer");
        }
        byte[] modbus = new byte[modbusLength];
        System.arraycopy(frame, PREFIX + DATA_HEADER, modbus, 0, modbusLength);
        return ChannelBuffers.wrappedBuffer(modbus);
    }
}
