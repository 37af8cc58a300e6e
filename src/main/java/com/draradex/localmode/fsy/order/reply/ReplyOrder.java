/*
 * Parses hex reply text into the Order fields by fixed character offsets, and check then validates
 * it against the order it answers. Characters 0-1 are the start, 2-5 the data length, 6-9 the
 * control code, 10-13 the serial and 14-21 the device SN. These are followed by 28 characters of
 * data prefix, the business field, 2 of checksum and 2 of end marker. The constructor upper-cases
 * the text and stops before setting any field when the reply is too short for this layout.
 */
package com.draradex.localmode.fsy.order.reply;

import com.draradex.localmode.fsy.order.base.BusinessField;
import com.draradex.localmode.fsy.order.base.DataField;
import com.draradex.localmode.fsy.order.base.Order;
import com.draradex.localmode.fsy.order.send.SendOrder;
import com.draradex.localmodelibrary.constant.StatusConsts;
import com.draradex.localmodelibrary.util.NumericUtil;

/**
 * 应答的命令：与发送命令同一格式，按字段拆开16进制应答；数据域：帧类型02、状态01、三个时间（各4字节），然后是业务功能域
 */
public final class ReplyOrder extends Order
{
    private static final int PREFIX_LENGTH = 22;   // 包头到设备SN的字符数
    private static final int SUFFIX_LENGTH = 4;   // 校检和与包尾的字符数
    private static final int DATA_PREFIX_LENGTH = 28;   // 帧类型、状态、三个时间的字符数

    private final String reply;
    private String dataPrefix;

    public ReplyOrder(String reply)
    {
        this.reply = reply.toUpperCase();
        // Below 54 characters (22 + 28 + 4) there is no room for even an empty business field, so
        // no field is set and dataPrefix stays null.
        if (this.reply.length() < PREFIX_LENGTH + DATA_PREFIX_LENGTH + SUFFIX_LENGTH)
        {
            return;
        }
        setStart(this.reply.substring(0, 2));
        setDataLength(this.reply.substring(2, 6));
        setControlCode(this.reply.substring(6, 10));
        setSerial(this.reply.substring(10, 14));
        setDeviceSN(this.reply.substring(14, PREFIX_LENGTH));
        BusinessField businessField = new BusinessField();
        dataPrefix = this.reply.substring(PREFIX_LENGTH, PREFIX_LENGTH + DATA_PREFIX_LENGTH);
        businessField.setField(this.reply.substring(PREFIX_LENGTH + DATA_PREFIX_LENGTH, this.reply.length() - SUFFIX_LENGTH));
        DataField dataField = new DataField();
        dataField.setBusinessField(businessField);
        setDataField(dataField);
        // Of the last four characters, the first two are the checksum and the last two the end
        // marker.
        setChecksum(this.reply.substring(this.reply.length() - SUFFIX_LENGTH, this.reply.length() - 2));
        setEnd(this.reply.substring(this.reply.length() - 2));
    }

    /**
     * 校检应答
     *
     * @param sendOrder 此应答所答的命令
     * @return StatusConsts的状态码：100 成功，1 校检和错，2 格式错，3 设备SN不符，4 数据长度错，5 无数据
     */
    public int check(SendOrder sendOrder)
    {
        // The || chain reads dataPrefix only after getDataField is non-null, so a reply cut short
        // in the constructor returns 2 here instead of failing.
        if (getDataField() == null || reply.length() % 2 != 0 || !dataPrefix.startsWith("0201")
                || !SendOrder.START.equals(getStart()) || !SendOrder.END.equals(getEnd()))
        {
            return 2;
        }
        // The checksum covers everything between the start marker and the checksum itself, from
        // the data length through the business field.
        String checkedPart = reply.substring(2, reply.length() - SUFFIX_LENGTH);
        if (!getChecksum().equalsIgnoreCase(NumericUtil.getChecksum(checkedPart)))
        {
            return 1;
        }
        if (!sendOrder.getDeviceSN().equalsIgnoreCase(getDeviceSN()))
        {
            return 3;
        }
        String field = getDataField().getBusinessField().getField();
        // An empty business field means the reply holds no frame: status 5.
        if (field.isEmpty())
        {
            return 5;
        }
        // The length field goes through hexReverseOrder and hexToDec_Unsigned and must equal the
        // byte count of data prefix plus business field: 28 + 8 characters give (28 + 8) / 2 = 18.
        if (NumericUtil.hexToDec_Unsigned(NumericUtil.hexReverseOrder(getDataLength())) != (dataPrefix.length() + field.length()) / 2)
        {
            return 4;
        }
        return StatusConsts.SUCCESS;
    }
}
