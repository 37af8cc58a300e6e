/*
 * Wraps bytes built elsewhere and returns them unchanged; the header fields stay at zero.
 */
package com.draradex.solarmanprotocol.frame.modbus;

import com.draradex.solarmanprotocol.exception.FrameEncodeException;

public class SelfDefFrame extends AbsModbusFrame {
    protected byte[] encodedframe = null;

    public SelfDefFrame(String desc, byte[] frame) {
        super(desc);
        this.encodedframe = frame;
    }

    @Override
    public String toFullDesc() {
        return desc;
    }

    @Override
    public byte[] encode() throws FrameEncodeException {//直接返回构造的帧
        // Returns the stored array itself, so a caller's changes show up in later calls.
        return encodedframe;
    }
}
