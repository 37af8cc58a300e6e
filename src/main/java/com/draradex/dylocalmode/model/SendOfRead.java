/*
 * Builds a read frame for one register by handing the serial number and the register, as padded
 * hex, to the shared frame class.
 */
package com.draradex.dylocalmode.model;

import com.draradex.dylocalmode.util.HexadecimalUtil;
import com.draradex.dylocalmode.util.ModbusUtil;

/**
 * A Modbus read (function 03, slave 1) of one or more registers in a logger frame, as hex text.
 */
public class SendOfRead extends com.draradex.yst830c.model.SendOfRead {

    public SendOfRead(String sn, int register) {
        super(sn, ModbusUtil.polishing(HexadecimalUtil.decimalismToHexadecimalUnsigned(register), 2));
    }
}
