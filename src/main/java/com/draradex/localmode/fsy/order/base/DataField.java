package com.draradex.localmode.fsy.order.base;

import android.support.annotation.NonNull;

/**
 * 应用层 数据域数据
 */
@SuppressWarnings("unused")
public class DataField
{
    private BusinessField businessField;   // 业务功能域数据


    /**
     * get template businessField
     *
     * @return {@link #businessField}
     */
    public final BusinessField getBusinessField()
    {
        return businessField;
    }

    /**
     * set template businessField
     *
     * @param value {@link #businessField}
     */
    public final void setBusinessField(BusinessField value)
    {
        this.businessField = value;
    }

    /**
     * 重写此方法，作用为打印输出后台可处理的字符串
     *
     * @return 输出字符串，全为大写形式
     */
    @Override
    @NonNull
    public String toString()
    {
        // Throws NullPointerException if no business field has been set.
        return businessField.getField().toUpperCase();
    }
}
