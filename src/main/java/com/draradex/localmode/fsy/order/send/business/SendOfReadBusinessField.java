/*
 * Builds the business field of a read request as a hex string: the fixed slave address, a function
 * code filled to width 1, the start address, the register count, then a CRC16 over those four
 * parts. The constructor fills each part and finishes by storing the joined string through
 * setField.
 */
package com.draradex.localmode.fsy.order.send.business;

import com.draradex.localmode.fsy.order.base.BusinessField;
import com.draradex.localmodelibrary.util.NumericUtil;

/**
 * 发送的命令协议：读功能码业务功能域
 * 除去包头、数据长度、控制码、序列号、设备唯一标识、校验码、包尾字段
 */
@SuppressWarnings("unused")
public final class SendOfReadBusinessField extends BusinessField
{
    private static final String SLAVE_ADDRESS = "01";   // 从机地址
    private String crc;   // CRC16
    private String functionCode;   // 功能码
    private String startAddress;   // 起始地址
    private String addressSize;   // 地址长度


    /**
     * 构造方法
     *
     * @param functionCode 功能码
     * @param startAddress 读数据起始地址
     * @param endAddress   读取数据结束地址
     */
    public SendOfReadBusinessField(String functionCode, int startAddress, int endAddress)
    {
        setFunctionCode(functionCode);   // 设置功能码

        setStartAddress(startAddress);   // 设置起始地址

        // The count is inclusive: start 16 and end 25 give 25 - 16 + 1 = 10, and equal addresses
        // give 1, so endAddress should not be below startAddress.
        setAddressSize(startAddress, endAddress);   // 设置地址长度

        // Must follow the three setters, since getContent reads their fields and an unset one
        // would concatenate as "null".
        setCRC();   // 设置CRC16

        this.setField(this.getContent() + this.crc);   // 设置业务功能域
    }

    /**
     * 设置功能码
     *
     * @param value 功能码
     */
    private void setFunctionCode(String value)
    {
        this.functionCode = NumericUtil.hexFill(value, 1);
    }

    public String getStartAddress()
    {
        return this.startAddress;
    }

    /**
     * 设置起始地址
     *
     * @param startAddress 读取数据起始地址
     */
    private void setStartAddress(int startAddress)
    {
        this.startAddress = NumericUtil.hexFill(NumericUtil.decToHex_Unsigned(startAddress), 2);
    }

    public String getAddressSize()
    {
        return this.addressSize;
    }

    /**
     * 设置地址长度
     *
     * @param startAddress 读取数据起始地址
     * @param endAddress   读取数据结束地址
     */
    private void setAddressSize(int startAddress, int endAddress)
    {
        this.addressSize = NumericUtil.hexFill(NumericUtil.decToHex_Unsigned(endAddress - startAddress + 1), 2);
    }

    /**
     * 获取读取数据命令内容
     *
     * @return 返回对应的命令16进制字符串内容
     */
    private String getContent()
    {
        return SLAVE_ADDRESS + this.functionCode + this.startAddress + this.addressSize;
    }

    /**
     * 设置CRC16校检码
     */
    private void setCRC()
    {
        // The checksum covers the bytes of the content only, then is filled to width 2 and passed
        // through hexReverseOrder before being appended.
        this.crc = NumericUtil.getCRC16(NumericUtil.hexToBytes(this.getContent()));   // 获取CRC16校检码
        this.crc = NumericUtil.hexFill(this.crc, 2);
        this.crc = NumericUtil.hexReverseOrder(this.crc);   // 逆序排列
    }
}
