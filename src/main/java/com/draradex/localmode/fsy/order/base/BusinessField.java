/*
 * Mutable holder for one hex string; it is null until setField is called.
 */
package com.draradex.localmode.fsy.order.base;

/**
 * 业务功能域：数据域里的Modbus帧（16进制字符串）
 */
public class BusinessField
{
    private String field;

    public String getField()
    {
        return field;
    }

    public void setField(String field)
    {
        this.field = field;
    }
}
