package com.draradex.localmode.fsy.order.send.business;

import com.draradex.localmode.fsy.order.base.BusinessField;
import com.draradex.localmodelibrary.util.NumericUtil;
import com.draradex.localmodelibrary.util.TextUtil;

/**
 * 发送的命令协议：命令业务域数据
 * 除去包头、数据长度、控制码、序列号、设备唯一标识、校验码、包尾字段
 */
@SuppressWarnings("unused")
public final class SendOfWriteBusinessField extends BusinessField
{
    /**
     * Write request: slave address, function code, address, the value as given, then the CRC.
     */
    private static final String SLAVE_ADDRESS = "01";   // 从机地址
    private String functionCode;   // 功能码
    private String address;   // 写数据地址
    private String value;   // 内容值
    private String crc;   // CRC16


    /**
     * 构造方法
     *
     * @param functionCode 功能码
     * @param address      写数据地址
     * @param value        字节形式内容
     */
    public SendOfWriteBusinessField(String functionCode, int address, String value)
    {
        setFunctionCode(functionCode);   // 设置功能码

        setAddress(address);   // 设置地址

        // An empty or null value leaves the field null, and getContent then appends the text
        // "null".
        setValue(value);   // 设置内容值

        setCRC();   // 设置CRC16

        this.setField(this.getContent() + this.crc);   // 设置业务功能域
    }

    public String getFunctionCode()
    {
        return this.functionCode;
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

    /**
     * 设置地址
     *
     * @param address 写数据地址
     */
    private void setAddress(int address)
    {
        this.address = NumericUtil.hexFill(NumericUtil.decToHex_Unsigned(address), 2);
    }

    /**
     * 设置内容
     *
     * @param value 字节形式内容
     */
    private void setValue(String value)
    {
        // The value is used as an already encoded hex string with no padding, so its length
        // decides the frame length.
        if(!TextUtil.isEmpty(value))
        {
            this.value = value;
        }
    }

    /**
     * 获取写数据命令内容
     *
     * @return 返回对应的命令16进制字符串内容
     */
    private String getContent()
    {
        return SLAVE_ADDRESS + this.functionCode + this.address + this.value;
    }

    /**
     * 设置CRC16校检码
     */
    private void setCRC()
    {
        // Same CRC handling as the read command: computed over the content bytes, padded to two
        // bytes, then reversed so the low byte comes first.
        this.crc = NumericUtil.getCRC16(NumericUtil.hexToBytes(this.getContent()));   // 获取CRC16校检码
        this.crc = NumericUtil.hexFill(this.crc, 2);
        this.crc = NumericUtil.hexReverseOrder(this.crc);   // 逆序排列
    }
}
