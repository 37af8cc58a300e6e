/*
 * Builds the byte frame for a Modbus read. create03Frame fills in the request fields and header
 * settings and returns encode(), and the overrides here supply the 23-byte data field.
 */
package com.draradex.dylocalmode.net.netty.codec.frame;

import com.draradex.dylocalmode.util.HexadecimalUtil;
import com.draradex.dylocalmode.util.ModbusUtil;

import java.nio.ByteOrder;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

/**
 * A Modbus read request (slave 1) carried in a logger frame: frame type 2, sensor type 0, three
 * zero times, then the Modbus request with its CRC.
 */
public class FrameModbusRead extends AbstractSolarManFrame {

    /**
     * A 1-byte frame type, a 2-byte sensor type and three 4-byte times: 1 + 2 + 12 = 15 bytes.
     */
    private static final int DATA_HEAD_LENGTH = 15;
    /**
     * Slave, function, a 2-byte address, a 2-byte count and a 2-byte CRC: 8 bytes.
     */
    private static final int MODBUS_LENGTH = 8;

    private byte functionCode;
    private short address;
    private short length;

    public static byte[] create03Frame(int sn, short address, short length) {
        FrameModbusRead frame = new FrameModbusRead();
        frame.functionCode = 0x03;
        frame.address = address;
        frame.length = length;
        frame.setSn(sn);
        frame.setVersion((byte) 1);
        frame.setNeedReply(true);
        frame.setFrameType((byte) 5);
        return frame.encode();
    }

    @Override
    protected short caculateDataFieldLength() {
        return DATA_HEAD_LENGTH + MODBUS_LENGTH;
    }

    @Override
    protected byte[] createDataField() {
        // This six-byte buffer is big-endian, the Modbus order, so address 0x0010 with count 2
        // goes out as 01 03 00 10 00 02; the outer buffer below is little-endian.
        ChannelBuffer modbus = ChannelBuffers.buffer(MODBUS_LENGTH - 2);
        modbus.writeByte(0x01);
        modbus.writeByte(functionCode);
        modbus.writeShort(address);
        modbus.writeShort(length);
        String crc = ModbusUtil.polishing(ModbusUtil.getCRC(modbus.array()), 2);

        ChannelBuffer buffer = ChannelBuffers.buffer(ByteOrder.LITTLE_ENDIAN, caculateDataFieldLength());
        buffer.writeByte(0x02);
        buffer.writeShort(0);
        buffer.writeInt(0);
        buffer.writeInt(0);
        buffer.writeInt(0);
        buffer.writeBytes(modbus);
        // 15 + 6 + 2 bytes fill the 23-byte buffer exactly, so array() returns just the data
        // field.
        buffer.writeBytes(HexadecimalUtil.hexadecimalToBytes(ModbusUtil.sortFromLowToHigh(crc)));
        return buffer.array();
    }
}
