package com.draradex.localmode.fsy.order.base;

import android.support.annotation.NonNull;

import com.draradex.localmodelibrary.util.NumericUtil;

/**
 * 应用层 请求功能
 */
@SuppressWarnings("unused")
public class Order
{
    /**
     * Fields are hex strings joined in declaration order by toString, which is the byte order on
     * the wire.
     */
    private String start;   // 包头
    private String dataLength;   // 数据长度
    private String controlCode;   // 控制码
    private String serial;   // 序列号
    private String deviceSN;   // 设备唯一标识
    private DataField dataField;   // 数据域
    private String checksum;   // 校检码
    private String end;   // 包尾


    public String getStart()
    {
        return start;
    }

    /**
     * 设置包头
     *
     * @param start 包头16进制字符串
     */
    public void setStart(String start)
    {
        this.start = start;
    }

    /**
     * 获取所有数据长度
     *
     * @return 以16进制字符串格式返回数据域的读取字节长度
     */
    public String getDataLength()
    {
        return dataLength;
    }

    /**
     * 设置数据总长度
     *
     * @param dataLength 数据长度：数据域的读取字节
     */
    public void setDataLength(String dataLength)
    {
        this.dataLength = dataLength;
    }

    /**
     * 获取控制码
     *
     * @return 控制码
     */
    public String getControlCode()
    {
        return controlCode;
    }

    /**
     * 设置控制码
     *
     * @param controlCode 控制码16进制字符串
     */
    public void setControlCode(String controlCode)
    {
        this.controlCode = controlCode;
    }

    public String getSerial()
    {
        return serial;
    }

    /**
     * 设置数据传输序列号
     *
     * @param serial 序列号16进制字符串
     */
    public void setSerial(String serial)
    {
        this.serial = serial;
    }

    public String getDeviceSN()
    {
        return deviceSN;
    }

    /**
     * 设置设备唯一标识
     *
     * @param deviceSN 设备唯一标识16进制字符串
     */
    public void setDeviceSN(String deviceSN)
    {
        this.deviceSN = deviceSN;
    }

    public DataField getDataField()
    {
        return dataField;
    }

    /**
     * 设置数据域
     *
     * @param dataField 数据域
     */
    public void setDataField(DataField dataField)
    {
        this.dataField = dataField;
    }

    public String getChecksum()
    {
        return checksum;
    }

    /**
     * 设置校检码
     *
     * @param checksum 校检码
     */
    public void setChecksum(String checksum)
    {
        this.checksum = checksum;
    }

    public String getEnd()
    {
        return end;
    }

    /**
     * 设置包尾
     *
     * @param end 包尾16制字符串
     */
    public void setEnd(String end)
    {
        this.end = end;
    }

    /**
     * 重写此方法
     *
     * @return 返回16进制字符串命令，全为大写形式
     */
    @Override
    @NonNull
    public String toString()
    {
        // Any unset field is written as the text "null", and dataField is converted through
        // DataField.toString, so the assembled string only becomes a valid command when every
        // field is set.
        return (start + dataLength + controlCode + serial + deviceSN + dataField + checksum + end).toUpperCase();
    }

    /**
     * 将指令转为byte数组
     *
     * @return 返回命令的字节形式
     */
    public final byte[] getBytes()
    {
        // The whole upper-cased hex command is turned into bytes; it needs an even number of hex
        // digits.
        return NumericUtil.hexToBytes(toString());
    }
}
