/*
 * Holds a register address that is fixed at construction, next to a value that stays null until
 * setValue stores one.
 */
package com.draradex.localmodelibrary.bean.item.value;

/**
 * One 16-bit register: its address and the hex value last read from it.
 */
public class Register {
    private int address;
    private String value;

    public Register(int address) {
        this.address = address;
    }

    public int getAddress() {
        return address;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
