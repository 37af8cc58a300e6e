/*
 * Start and end addresses are set only by the constructor; a span holds end − start + 1 registers,
 * so 100 to 103 is four.
 */
package com.draradex.localmode.invt.bean;

/**
 * A span of registers, both ends included.
 */
public class Register {

    private int startAddress;
    private int endAddress;

    public Register(int startAddress, int endAddress) {
        this.startAddress = startAddress;
        this.endAddress = endAddress;
    }

    public int getStartAddress() {
        return startAddress;
    }

    public int getEndAddress() {
        return endAddress;
    }
}
