/*
 * Builds the bytes sent to the logger for one Modbus request. encode takes the wrapped request's
 * bytes, appends their Modbus CRC, wraps them in the logger header and data field, and closes with
 * the checksum and end byte. LoggerFrameDecoder checks answers with the same checkSum and crc16
 * helpers.
 */
package com.draradex.localmodelib.net.netty.codec.frame;

import com.draradex.solarmanprotocol.exception.FrameEncodeException;
import com.draradex.solarmanprotocol.frame.modbus.AbsModbusFrame;

import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicInteger;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

/**
 * A Modbus request for the inverter wrapped in the logger's frame, little-endian: 0xA5, data field
 * length (2), control code 0x4510 (2), transfer number (2), logger serial number (4), data field,
 * checksum (low byte of the sum from the length to the end of the data field), 0x15. The data field
 * is frame type 0x02, sensor type (2), total working time, power-on time and offset time (4 each,
 * zero from the app), then the Modbus RTU request with its CRC (low byte first).
 */
public class Frame {
    public static final byte MODBUS_ADDR = 0x01;
    private static final short CONTROL_CODE = 0x4510;
    /**
     * Shared by all frames and bumped on every encode, so each send carries a new number. Only its
     * low 16 bits go on the wire, so it wraps after 65535.
     */
    private static final AtomicInteger TRANSFER_NUMBER = new AtomicInteger();

    private final int sn;
    private final AbsModbusFrame modbusFrame;

    public Frame(int sn, AbsModbusFrame modbusFrame) {
        this.sn = sn;
        this.modbusFrame = modbusFrame;
    }

    public int getSn() {
        return sn;
    }

    public String getDesc() {
        return modbusFrame.toFullDesc();
    }

    public byte[] encode() throws FrameEncodeException {
        byte[] modbus = modbusFrame.encode();
        int crc = crc16(modbus, 0, modbus.length);
        // 15 header bytes (frame type 1, sensor type 2, three times 12), then the request and its
        // 2 CRC bytes; e.g. a 6-byte request gives 23, and the whole frame is then 11 + 23 + 2 =
        // 36 bytes.
        int dataLength = 15 + modbus.length + 2;
        // Sized exactly, so the backing array returned below holds the whole frame with no spare
        // bytes.
        ChannelBuffer buffer = ChannelBuffers.buffer(ByteOrder.LITTLE_ENDIAN, 11 + dataLength + 2);
        buffer.writeByte(0xA5);
        buffer.writeShort(dataLength);
        buffer.writeShort(CONTROL_CODE);
        buffer.writeShort(TRANSFER_NUMBER.incrementAndGet());
        buffer.writeInt(sn);
        buffer.writeByte(0x02);
        buffer.writeZero(2 + 12);
        buffer.writeBytes(modbus);
        buffer.writeByte(crc);
        buffer.writeByte(crc >> 8);
        // The sum runs from the length field up to the Modbus CRC, leaving out the start byte.
        buffer.writeByte(checkSum(buffer.array(), 1, buffer.writerIndex()));
        buffer.writeByte(0x15);
        return buffer.array();
    }

    /**
     * Adds the bytes from index from up to but not including to, as unsigned values, and keeps the
     * low 8 bits of the total.
     */
    public static byte checkSum(byte[] bytes, int from, int to) {
        int sum = 0;
        for (int i = from; i < to; i++) {
            sum += bytes[i] & 0xFF;
        }
        return (byte) sum;
    }

    /**
     * CRC-16/Modbus: initial 0xFFFF, reflected polynomial 0xA001.
     */
    public static int crc16(byte[] bytes, int off, int len) {
        int crc = 0xFFFF;
        for (int i = off; i < off + len; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                // For each bit the CRC shifts right, and the polynomial is XORed in when the bit
                // shifted out was 1. The result fits in 16 bits, and its low byte is sent first.
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }
}
