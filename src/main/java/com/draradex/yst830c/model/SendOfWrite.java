/*
 * Builds the hex-text frame that writes one register on a meter given by its decimal number.
 * Unlike the read frame, every computed field is filled once in the constructor and toString only
 * concatenates them, so the frame cannot change after construction. The embedded write request
 * carries function 10, the address, one register, a byte count and the value, followed by its CRC.
 */
package com.draradex.yst830c.model;

import com.draradex.yst830c.util.HexadecimalUtil;
import com.draradex.yst830c.util.ModbusUtil;
import com.draradex.yst830c.util.TextUtil;

public class SendOfWrite {
    private static final String START = "a5";
    private static final String SERIAL_NUMBER = "0000";
    private static final String FRAME_TYPE = "02";
    private static final String SENSOR_TYPE = "0000";
    private static final String DELIVERY_TIME = "00000000";
    private static final String POWER_ON_TIME = "00000000";
    private static final String OFFSET_TIME = "00000000";
    private static final String CONTROL_CODE = "1045";
    private static final String SLAVE_ADDRESS = "01";
    private static final String FUNCTION_CODE = "10";
    private static final String REGISTER_SIZE = "0001";
    private static final String END = "15";//结束

    private String sn;//电表号码
    private String dataLength; //结果为两个字节
    private String address;
    private String value;
    private String valueByteSize;
    private String crc;
    private String checksum;

    /**
     * The steps depend on each other: valueByteSize needs the padded value, the CRC needs both,
     * the data length needs the CRC, and the checksum needs the length and the encoded sn. An
     * empty sn or address returns with all fields unset.
     */
    public SendOfWrite(String sn, String address, String value) {
        if (TextUtil.isEmpty(sn) || TextUtil.isEmpty(address)) {
            return;
        }
        setAddress(address);
        setValue(value);
        setValueByteSize();
        setCRC();
        setDataLength();
        setSN(sn);
        setChecksum();
    }

    private void setAddress(String address) {
        this.address = address;
    }

    private void setValue(String value) {
        // The value is hex text padded to two bytes, the size of one register.
        this.value = ModbusUtil.polishing(value, 2);
    }

    private void setValueByteSize() {
        // The byte count comes from the hex length; e.g. value 1 pads to 0001, four chars, giving
        // 02.
        String valueByteSize = HexadecimalUtil.decimalismToHexadecimalUnsigned(value.length() / 2);
        valueByteSize = ModbusUtil.polishing(valueByteSize, 1);
        this.valueByteSize = valueByteSize;
    }


    //set crc
    private void setCRC() {

        String dataHex = SLAVE_ADDRESS
                + FUNCTION_CODE
                + address
                + REGISTER_SIZE
                + valueByteSize
                + value;

        byte[] data = HexadecimalUtil.hexadecimalToBytes(dataHex);
        String crc = ModbusUtil.getCRC(data);
        crc = ModbusUtil.polishing(crc, 2);
        crc = ModbusUtil.sortFromLowToHigh(crc);
        this.crc = crc;
    }

    //set data length
    private void setDataLength() {

        // Same span as the read frame plus the byte count and value; with a 4-char address and a
        // 2-byte value it is 52 chars, so 26 bytes, sent as 1a00.
        int dataLength = FRAME_TYPE.length()
                + SENSOR_TYPE.length()
                + DELIVERY_TIME.length() + POWER_ON_TIME.length() + OFFSET_TIME.length()
                + SLAVE_ADDRESS.length()
                + FUNCTION_CODE.length() + address.length() + REGISTER_SIZE.length() + valueByteSize.length() + value.length()
                + crc.length();

        String dataLengthStr = HexadecimalUtil.decimalismToHexadecimalUnsigned(dataLength / 2);
        dataLengthStr = ModbusUtil.polishing(dataLengthStr, 2);
        dataLengthStr = ModbusUtil.sortFromLowToHigh(dataLengthStr);
        this.dataLength = dataLengthStr;
    }

    //set sn
    private void setSN(String sn) {
        // sn must parse as an unsigned 32-bit decimal; it is sent as four bytes, low byte first.
        sn = HexadecimalUtil.decimalismToHexadecimalUnsigned((int) Long.parseLong(sn));
        sn = ModbusUtil.polishing(sn, 4);
        sn = ModbusUtil.sortFromLowToHigh(sn);
        this.sn = sn;
    }

    //set checksum
    private void setChecksum() {

        // The checksum input runs from dataLength through crc, leaving out START and END, and the
        // result is kept to one byte.
        String content = dataLength
                + CONTROL_CODE
                + SERIAL_NUMBER
                + sn
                + FRAME_TYPE + SENSOR_TYPE + DELIVERY_TIME + POWER_ON_TIME + OFFSET_TIME
                + SLAVE_ADDRESS
                + FUNCTION_CODE
                + address
                + REGISTER_SIZE
                + valueByteSize
                + value
                + crc;

        String checkSum = ModbusUtil.getChecksum(content);
        checkSum = ModbusUtil.polishing(checkSum, 1);
        this.checksum = checkSum;
    }

    @Override
    public String toString() {
        // Only joins the stored fields; nothing is recalculated here.
        return START
                + dataLength
                + CONTROL_CODE
                + SERIAL_NUMBER
                + sn
                + FRAME_TYPE + SENSOR_TYPE + DELIVERY_TIME + POWER_ON_TIME + OFFSET_TIME
                + SLAVE_ADDRESS
                + FUNCTION_CODE
                + address
                + REGISTER_SIZE
                + valueByteSize
                + value
                + crc
                + checksum
                + END;
    }
}
