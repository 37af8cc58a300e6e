/*
 * Assembles a write frame as hex text in toString. The Modbus request and its CRC go inside a data
 * field, which is then wrapped with the length, control code, serial numbers and a checksum. The
 * constructor prepares the serial number, address and value; setRegisterSize, if used, must come
 * before toString.
 */
package com.draradex.dylocalmode.model;

import com.draradex.dylocalmode.util.HexadecimalUtil;
import com.draradex.dylocalmode.util.ModbusUtil;

/**
 * A Modbus write (function 10, slave 1) of registers from a hex value in a logger frame, as hex
 * text.
 */
public class SendOfWrite {
    private static final String START = "a5";
    private static final String CONTROL_CODE = "1045";
    private static final String SERIAL_NUMBER = "0000";
    // frame type, sensor type, delivery, power-on and offset times
    private static final String DATA_HEAD = "02" + "0000" + "00000000" + "00000000" + "00000000";
    private static final String SLAVE_ADDRESS = "01";
    private static final String FUNCTION_CODE = "10";
    private static final String END = "15";

    private String sn;
    private String address;
    private String value;
    /**
     * One register by default. setRegisterSize also re-pads value to size * 2 with polishing, so
     * it has to run after the constructor.
     */
    private String registerSize = "0001";

    public SendOfWrite(String sn, int register, String value) {
        this.sn = ModbusUtil.sortFromLowToHigh(ModbusUtil.polishing(
                HexadecimalUtil.decimalismToHexadecimalUnsigned((int) Long.parseLong(sn)), 4));
        this.address = ModbusUtil.polishing(HexadecimalUtil.decimalismToHexadecimalUnsigned(register), 2);
        this.value = ModbusUtil.polishing(value, 2);
    }

    public void setRegisterSize(int size) {
        registerSize = ModbusUtil.polishing(HexadecimalUtil.decimalismToHexadecimalUnsigned(size), 2);
        value = ModbusUtil.polishing(value, size * 2);
    }

    @Override
    public String toString() {
        // Hex text has two characters per byte, so lengths are halved: the 30-character DATA_HEAD
        // alone counts as 15 bytes of the data length.
        String valueByteSize = ModbusUtil.polishing(HexadecimalUtil.decimalismToHexadecimalUnsigned(value.length() / 2), 1);
        String modbus = SLAVE_ADDRESS + FUNCTION_CODE + address + registerSize + valueByteSize + value;
        String crc = ModbusUtil.sortFromLowToHigh(ModbusUtil.polishing(
                ModbusUtil.getCRC(HexadecimalUtil.hexadecimalToBytes(modbus)), 2));
        String data = DATA_HEAD + modbus + crc;
        String dataLength = ModbusUtil.sortFromLowToHigh(ModbusUtil.polishing(
                HexadecimalUtil.decimalismToHexadecimalUnsigned(data.length() / 2), 2));
        String content = dataLength + CONTROL_CODE + SERIAL_NUMBER + sn + data;
        // The checksum covers content only, from the length field through the CRC, not START or
        // END.
        return START + content + ModbusUtil.polishing(ModbusUtil.getChecksum(content), 1) + END;
    }
}
