/*
 * Builds a request frame around a Modbus business field: header, length, control code, zero
 * serial, the SN as four bytes low first, a data field with a fixed prefix, checksum and tail. The
 * data field is built first because both the length and the checksum are computed from its text.
 */
package com.draradex.localmode.fsy.order.send;

import com.draradex.localmode.fsy.order.base.BusinessField;
import com.draradex.localmode.fsy.order.base.DataField;
import com.draradex.localmode.fsy.order.base.Order;
import com.draradex.localmodelibrary.util.NumericUtil;

/**
 * 发送的命令：包头A5、数据长度、控制码、序列号、设备SN（4字节），数据域，校检和，包尾15；多字节字段低位在前。
 * 数据域：帧类型02、传感器类型（2字节）、总工作时间、本次上电时间、偏移时间（各4字节），然后是业务功能域（Modbus帧）
 */
public final class SendOrder extends Order
{
    public static final String START = "A5";
    public static final String END = "15";
    public static final String CONTROL_CODE = "1045";   // 0x4510 请求
    private static final String SERIAL = "0000";
    public static final String DATA_FIELD_PREFIX = "02" + "0000" + "00000000" + "00000000" + "00000000";

    /**
     * @param deviceSN     设备SN，十进制数字
     * @param businessField 业务功能域
     */
    public SendOrder(String deviceSN, BusinessField businessField)
    {
        DataField dataField = new LoggerDataField();
        dataField.setBusinessField(businessField);
        setStart(START);
        // The length counts data field bytes, prefix included: the 15-byte prefix plus an 8-byte
        // business field gives 23, hex 17, written "1700".
        setDataLength(littleEndian(Integer.toHexString(dataField.toString().length() / 2), 2));
        setControlCode(CONTROL_CODE);
        setSerial(SERIAL);
        setDeviceSN(snToHex(deviceSN));
        setDataField(dataField);
        // The checksum covers length through data field; header and tail are left out.
        setChecksum(NumericUtil.getChecksum(getDataLength() + getControlCode() + getSerial() + getDeviceSN() + dataField));
        setEnd(END);
    }

    /**
     * 十进制SN转为4字节16进制，低位在前
     */
    public static String snToHex(String deviceSN)
    {
        // A non-numeric SN makes parseLong throw NumberFormatException.
        return littleEndian(Long.toHexString(Long.parseLong(deviceSN.trim())), 4);
    }

    private static String littleEndian(String hex, int byteCount)
    {
        return NumericUtil.hexReverseOrder(NumericUtil.hexFill(hex, byteCount));
    }

    private static final class LoggerDataField extends DataField
    {
        @Override
        public String toString()
        {
            return DATA_FIELD_PREFIX + super.toString();
        }
    }
}
