/*
 * Parses a read reply held as hex text: slave address, function code, byte count, data and CRC16
 * low byte first. The constructor takes the data only when the frame length matches its byte
 * count. isValid then compares the function code and recomputes the CRC, and getValues cuts the
 * data into registers.
 */
package com.draradex.localmode.fsy.order.reply.business;

import com.draradex.localmode.fsy.order.base.BusinessField;
import com.draradex.localmodelibrary.util.NumericUtil;
import com.draradex.localmodelibrary.util.TextUtil;

/**
 * 应答的命令协议：读功能码业务功能域
 * 从机地址、功能码、字节数、数据、CRC16（低位在前）
 */
public final class ReplyOfReadBusinessField extends BusinessField
{
    private String functionCode;
    private String value;

    public ReplyOfReadBusinessField(String field)
    {
        setField(field);
        // Under five bytes leaves functionCode and value null, so isValid returns false.
        if (field.length() < 10)
        {
            return;
        }
        functionCode = field.substring(2, 4);
        int byteCount = NumericUtil.hexToDec_Unsigned(field.substring(4, 6));
        // A byte count of 04 expects 6 + 8 + 4 = 18 hex digits; any other length leaves value
        // null.
        if (field.length() == 6 + byteCount * 2 + 4)
        {
            value = field.substring(6, 6 + byteCount * 2);
        }
    }

    /**
     * 功能码与所发相同、长度相符且CRC16正确时为真；异常应答（功能码高位为1）为假
     */
    public boolean isValid(String sendFunctionCode)
    {
        if (value == null || !sendFunctionCode.equalsIgnoreCase(functionCode))
        {
            return false;
        }
        String content = getField().substring(0, getField().length() - 4);
        String crc = NumericUtil.hexReverseOrder(NumericUtil.hexFill(NumericUtil.getCRC16(NumericUtil.hexToBytes(content)), 2));
        return getField().substring(getField().length() - 4).equalsIgnoreCase(crc);
    }

    /**
     * 数据：所有寄存器值连在一起
     */
    public String getValue()
    {
        return value;
    }

    /**
     * 数据：每个寄存器一个4位16进制值
     */
    public String[] getValues()
    {
        return TextUtil.split(value, 4);
    }
}
