/*
 * Builds a write-multiple-registers request with function code 0x10: the header, a register count,
 * a byte count and the register values, all big-endian. setValue must be called before encode.
 */
package com.draradex.solarmanprotocol.frame.modbus;

import com.draradex.solarmanprotocol.exception.FrameEncodeException;

import java.nio.ByteOrder;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

public class WriteMultiRegisterFrame extends AbsWriteRegisterFrame {

    private short[] value;//value不同长度

    public WriteMultiRegisterFrame(byte modbusAddr, short offsetAddr, String desc) {
        super(modbusAddr, (byte) 0x10, offsetAddr, desc);
    }

    public WriteMultiRegisterFrame(byte modbusAddr, short offsetAddr, int scale, String desc) {
        super(modbusAddr, (byte) 0x10, offsetAddr, scale, desc);
    }

    public short[] getValue() {
        return value;
    }

    public void setValue(short[] value) {
        this.value = value;
    }

    public byte[] encode() throws FrameEncodeException {
        // This check must come before framelength(), which reads value.length and would otherwise
        // throw NullPointerException.
        if (value == null) {
            throw new FrameEncodeException("frame encode error value is null");
        }
        ChannelBuffer channelBuffer = ChannelBuffers.buffer(ByteOrder.BIG_ENDIAN, framelength());
        channelBuffer.writeBytes(super.encode());
        channelBuffer.writeShort((short) value.length);
        // Keeps only the low eight bits of length times two, so this byte is exact only up to 127
        // registers.
        channelBuffer.writeByte((byte) (value.length * 2));
        for (short s : value) {
            channelBuffer.writeShort(s);
        }
        // Example: address 1, offset 0x0020 and values {1, 255} give 01 10 00 20 00 02 04 00 01 00
        // FF, eleven bytes.
        return channelBuffer.array();
    }

    @Override
    protected int framelength() {
        return super.framelength() + 2 + 1 + value.length * 2;//register_number + register_byte
    }

    @Override
    public String toFullDesc() {
        return desc;
    }

}
