/*
 * Write-multiple-registers frame that also stores min and max bounds of type T and a Class token,
 * and encodes exactly like its parent.
 */
package com.draradex.solarmanprotocol.frame.modbus;

public class WriteRegisterSingleParamFrame<T> extends WriteMultiRegisterFrame {
    /**
     * Only stored and returned here; nothing in this class compares a value against them.
     */
    private T max;
    private T min;
    private Class<T> type;

    public WriteRegisterSingleParamFrame(byte modbusAddr, short offsetAddr, String desc, T min, T max, Class<T> type) {
        super(modbusAddr, offsetAddr, desc);
        this.max = max;
        this.min = min;
        this.type = type;
    }

    public WriteRegisterSingleParamFrame(byte modbusAddr, short offsetAddr, int scale, String desc, T min, T max, Class<T> type) {
        super(modbusAddr, offsetAddr, scale, desc);
        this.max = max;
        this.min = min;
        this.type = type;
    }

    public T getMax() {
        return max;
    }

    public void setMax(T max) {
        this.max = max;
    }

    public T getMin() {
        return min;
    }

    public void setMin(T min) {
        this.min = min;
    }

    /**
     * Returns true when the argument is an instance of the stored type; Class.isInstance gives
     * false for a null argument.
     */
    public boolean equalType(Object clazz) {
        return type.isInstance(clazz);
    }
}
