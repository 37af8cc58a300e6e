/*
 * Adds a stored scale, the decimal-place count, to write frames; it only holds that value and
 * keeps the four-byte header length.
 */
package com.draradex.solarmanprotocol.frame.modbus;

/**
 * 配置指令继承的抽象默认类
 */
public abstract class AbsWriteRegisterFrame extends AbsModbusFrame {
    private int scale;//小数位数

    public AbsWriteRegisterFrame(byte modbusAddr, byte funCode, short offsetAddr,
                                 String desc) {
        super(modbusAddr, funCode, offsetAddr, desc);
        // -1 is stored when no scale is given.
        this.scale = -1;
    }

    public AbsWriteRegisterFrame(byte modbusAddr, byte funCode, short offsetAddr, int scale,
                                 String desc) {
        super(modbusAddr, funCode, offsetAddr, desc);
        this.scale = scale;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    protected int framelength() {
        return super.framelength();
    }
}
