/*
 * Builds the hex-text frame for a register read from a meter identified by its decimal number. The
 * constructor encodes the number and stores the register address, and the setters may change the
 * function code and register count. toString then computes the CRC, data length and checksum in
 * that order. It joins the fixed header fields, the embedded read request, CRC, checksum and END
 * into one string.
 */
package com.draradex.yst830c.model;

import com.draradex.yst830c.util.HexadecimalUtil;
import com.draradex.yst830c.util.ModbusUtil;
import com.draradex.yst830c.util.TextUtil;

/**
 * 应该发送的数据
 */

public class SendOfRead {
    private static final String START = "a5";
    private static final String SERIAL_NUMBER = "0000";
    private static final String FRAME_TYPE = "02";
    private static final String SENSOR_TYPE = "0000";
    private static final String DELIVERY_TIME = "00000000";
    private static final String POWER_ON_TIME = "00000000";
    private static final String OFFSET_TIME = "00000000";
    private static final String CONTROL_CODE = "1045";
    private static final String SLAVE_ADDRESS = "01";
    private static final String END = "15";//结束

    private String sn;//电表号码
    private String dataLength;
    private String functionCode;
    private String address;
    private String registerSize;
    private String crc;
    private String checksum;

    /**
     * Defaults to function 03 reading one register; if sn or address is empty the constructor
     * returns and leaves sn and address unset.
     */
    public SendOfRead(String sn, String address) {
        this.functionCode = "03";
        this.registerSize = "0001";

        if (TextUtil.isEmpty(sn) || TextUtil.isEmpty(address)) {
            return;
        }

        // sn must parse as an unsigned 32-bit decimal; it is sent as four little-endian bytes, e.g. 1234 gives
        // hex 000004d2 and goes out as d2040000.
        sn = HexadecimalUtil.decimalismToHexadecimalUnsigned((int) Long.parseLong(sn));
        sn = ModbusUtil.polishing(sn, 4);
        sn = ModbusUtil.sortFromLowToHigh(sn);
        this.sn = sn;

        //address
        this.address = address;
    }

    //set data length
    private void setDataLength() {

        // Counts hex characters from FRAME_TYPE through crc, leaving out CONTROL_CODE,
        // SERIAL_NUMBER and sn. For example, a 4-char address and the default 4-char register
        // count give 46 chars, so 23 bytes, which is encoded as 0017 and sent low byte first as
        // 1700.
        int dataLength = FRAME_TYPE.length()
                + SENSOR_TYPE.length()
                + DELIVERY_TIME.length() + POWER_ON_TIME.length() + OFFSET_TIME.length()
                + SLAVE_ADDRESS.length()
                + functionCode.length() + address.length() + registerSize.length()
                + crc.length();

        String dataLengthStr = HexadecimalUtil.decimalismToHexadecimalUnsigned(dataLength / 2);
        dataLengthStr = ModbusUtil.polishing(dataLengthStr, 2);
        dataLengthStr = ModbusUtil.sortFromLowToHigh(dataLengthStr);
        this.dataLength = dataLengthStr;
    }

    //set crc
    private void setCRC() {

        // The CRC covers only the slave address, function code, register address and register
        // count, and is stored low byte first.
        String dataHex = SLAVE_ADDRESS
                + functionCode
                + address
                + registerSize;

        byte[] data = HexadecimalUtil.hexadecimalToBytes(dataHex);
        String crc = ModbusUtil.getCRC(data);
        crc = ModbusUtil.polishing(crc, 2);
        crc = ModbusUtil.sortFromLowToHigh(crc);
        this.crc = crc;
    }

    //set checksum
    private void setChecksum() {

        // The checksum input runs from dataLength through crc, leaving out START and END, so both
        // must already be set.
        String content = dataLength
                + CONTROL_CODE
                + SERIAL_NUMBER
                + sn
                + FRAME_TYPE + SENSOR_TYPE + DELIVERY_TIME + POWER_ON_TIME + OFFSET_TIME
                + SLAVE_ADDRESS
                + functionCode + address + registerSize
                + crc;

        String checkSum = ModbusUtil.getChecksum(content);
        checkSum = ModbusUtil.polishing(checkSum, 1);
        this.checksum = checkSum;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    /**
     * Takes a register count, e.g. 33 becomes 21 padded to two bytes; unlike sn and the CRC it
     * stays high byte first.
     */
    public void setRegisterSize(int size) {
        String registerSize = HexadecimalUtil.decimalismToHexadecimalUnsigned(size);
        registerSize = ModbusUtil.polishing(registerSize, 2);
        this.registerSize = registerSize;
    }

    @Override
    public String toString() {
        // The CRC must come first because the data length counts crc's length, and the checksum
        // needs both.
        setCRC();
        setDataLength();
        setChecksum();

        return START
                + dataLength
                + CONTROL_CODE
                + SERIAL_NUMBER
                + sn
                + FRAME_TYPE + SENSOR_TYPE + DELIVERY_TIME + POWER_ON_TIME + OFFSET_TIME
                + SLAVE_ADDRESS
                + functionCode + address + registerSize
                + crc
                + checksum
                + END;
    }
}
