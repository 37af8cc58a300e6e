/*
 * A mutable holder filled by ModbusParseHelper.parseItalySelfTestReport. On failure that method
 * sets only the result code and the message, so the step list stays null.
 */
package com.draradex.localmodelib.net.netty.retBean;

import com.draradex.localmodelib.bean.ItalySelfTestRTLvBean;

import java.util.List;

/**
 * A parsed self-test answer: result code and text as in ModbusRetBean, the raw state code and one
 * entry per protection step.
 */
public class ItalySelfTestRetBean {
    private int resultCode;
    private String content;
    /**
     * parseItalySelfTestReport leaves this null; it holds a value only if some caller sets it.
     */
    private String selfTestState;
    /**
     * Holds eight entries in step order, 27.S1 to 81>S2, when the result code is 1, and is null
     * otherwise.
     */
    private List<ItalySelfTestRTLvBean> italySelfTestRTLvBeans;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSelfTestState() {
        return selfTestState;
    }

    public void setSelfTestState(String selfTestState) {
        this.selfTestState = selfTestState;
    }

    public List<ItalySelfTestRTLvBean> getItalySelfTestRTLvBeans() {
        return italySelfTestRTLvBeans;
    }

    public void setItalySelfTestRTLvBeans(List<ItalySelfTestRTLvBean> italySelfTestRTLvBeans) {
        this.italySelfTestRTLvBeans = italySelfTestRTLvBeans;
    }
}
