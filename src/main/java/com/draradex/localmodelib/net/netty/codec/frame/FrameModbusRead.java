/*
 * Builds read requests for the inverter at address MODBUS_ADDR. The library's holding-register
 * read frame serves both functions; its function code is changed after construction.
 */
package com.draradex.localmodelib.net.netty.codec.frame;

import com.draradex.solarmanprotocol.frame.modbus.ReadHoldingRegisterFrame;

/**
 * Reads of the inverter's registers through the logger: 03 for holding, 04 for input registers.
 */
public class FrameModbusRead extends Frame {

    private FrameModbusRead(int sn, byte funCode, short offsetAddr, short numOfRegister) {
        super(sn, readFrame(funCode, offsetAddr, numOfRegister));
    }

    private static ReadHoldingRegisterFrame readFrame(byte funCode, short offsetAddr, short numOfRegister) {
        ReadHoldingRegisterFrame frame = new ReadHoldingRegisterFrame(MODBUS_ADDR, offsetAddr, numOfRegister,
                "read " + funCode + " " + offsetAddr + " x" + numOfRegister);
        frame.setFunCode(funCode);
        return frame;
    }

    public static FrameModbusRead create03Frame(int sn, short offsetAddr, short numOfRegister) {
        return new FrameModbusRead(sn, (byte) 0x03, offsetAddr, numOfRegister);
    }

    public static FrameModbusRead create04Frame(int sn, short offsetAddr, short numOfRegister) {
        return new FrameModbusRead(sn, (byte) 0x04, offsetAddr, numOfRegister);
    }
}
