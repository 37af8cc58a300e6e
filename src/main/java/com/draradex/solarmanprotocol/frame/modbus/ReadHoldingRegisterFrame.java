/*
 * Builds a read-holding-registers request with function code 3: the shared header followed by a
 * big-endian register count, six bytes in all, with no checksum added here.
 */
package com.draradex.solarmanprotocol.frame.modbus;

import com.draradex.solarmanprotocol.exception.FrameEncodeException;

import java.nio.ByteOrder;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

public class ReadHoldingRegisterFrame extends AbsModbusFrame {
    protected short numOfRegister;//读取的数量

    public ReadHoldingRegisterFrame(byte modbusAddr, short offsetAddr, short numOfRegister, String desc) {
        super(modbusAddr, (byte) 3, offsetAddr, desc);
        this.numOfRegister = numOfRegister;
    }

    @Override
    public String toFullDesc() {
        return desc;
    }

    @Override
    public byte[] encode() throws FrameEncodeException {
        // Example: address 1, offset 0x0010 and count 2 give 01 03 00 10 00 02, filling the
        // six-byte buffer exactly.
        ChannelBuffer channelBuffer = ChannelBuffers.buffer(ByteOrder.BIG_ENDIAN, framelength());
        channelBuffer.writeBytes(super.encode());
        channelBuffer.writeShort(numOfRegister);
        return channelBuffer.array();
    }

    protected int framelength() {
        return super.framelength() + 2;//numOfRegister
    }
}
