/*
 * Base for Modbus request frames. It holds the device address, function code and starting
 * register, and writes them as a four-byte big-endian header. Subclasses take that header from
 * super.encode, copy it into a buffer sized by their own framelength, and append their own fields.
 */
package com.draradex.solarmanprotocol.frame.modbus;

import com.draradex.solarmanprotocol.exception.FrameEncodeException;
import com.draradex.solarmanprotocol.frame.Frame;

import java.nio.ByteOrder;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

public abstract class AbsModbusFrame implements Frame {
    protected byte modbusAddr;// modbus地址
    protected byte funCode;//功能码
    protected short offsetAddr;//偏移地址
    protected String desc;//描述

    /**
     * Leaves address, function code and offset at zero; used by frames that supply their own
     * bytes.
     */
    public AbsModbusFrame(String desc) {
        this.desc = desc;
    }

    public AbsModbusFrame(byte modbusAddr, byte funCode, short offsetAddr, String desc) {
        this.modbusAddr = modbusAddr;
        this.funCode = funCode;
        this.offsetAddr = offsetAddr;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public byte getModbusAddr() {
        return modbusAddr;
    }

    public void setModbusAddr(byte modbusAddr) {
        this.modbusAddr = modbusAddr;
    }

    public byte getFunCode() {
        return funCode;
    }

    public void setFunCode(byte funCode) {
        this.funCode = funCode;
    }

    public short getOffsetAddr() {
        return offsetAddr;
    }

    public void setOffsetAddr(short offsetAddr) {
        this.offsetAddr = offsetAddr;
    }

    /**
     * 获取完整的指令描述
     */
    public abstract String toFullDesc();

    /**
     * Always allocates exactly 4 bytes rather than framelength(), so subclass overrides do not
     * change the header size; array() returns the backing array, whose length equals the bytes
     * written. Example: address 1, function 3, offset 0x0010 gives 01 03 00 10.
     */
    public byte[] encode() throws FrameEncodeException {
        ChannelBuffer channelBuffer = ChannelBuffers.buffer(ByteOrder.BIG_ENDIAN, 4);
        channelBuffer.writeByte(modbusAddr);
        channelBuffer.writeByte(funCode);
        channelBuffer.writeShort(offsetAddr);
        return channelBuffer.array();
    }

    /**
     * Subclasses add their byte counts to this, and the total must equal what encode writes, since
     * the whole backing array is returned as the frame.
     */
    protected int framelength() {
        return 4;//modbusAddr + funCode + offsetAddr
    }
}
