/*
 * Holds a meter configuration: six CtBean slots, two inbound and two outbound current ratio
 * strings, and a type string, each with a getter and setter. It extends BaseReqBean. The
 * no-argument constructor leaves every field null, so a caller can fill only the slots it needs
 * through setters. The full constructor sets all eleven fields at once.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

import com.draradex.solarmanpro.bean.device.MeterConfigBean;

public class MeterConfigReqBean extends BaseReqBean {

    /**
     * The CtBean objects are stored by reference, not copied, so later changes to a passed-in
     * CtBean show through this bean.
     */
    private MeterConfigBean.CtBean ct1;
    private MeterConfigBean.CtBean ct2;
    private MeterConfigBean.CtBean ct3;
    private MeterConfigBean.CtBean ct4;
    private MeterConfigBean.CtBean ct5;
    private MeterConfigBean.CtBean ct6;
    /**
     * Ratios are kept as strings and nothing here parses or validates them, so whatever text the
     * caller supplies passes through unchanged.
     */
    private String currentRatioIn;
    private String currentRatioIn2;
    private String currentRatioOut;
    private String currentRatioOut2;
    private String type;

    /**
     * Leaves all eleven fields null, for callers that set only some CT slots or ratios.
     */
    public MeterConfigReqBean() {
    }

    /**
     * Argument order is ct1 to ct6, then currentRatioIn, currentRatioIn2, currentRatioOut,
     * currentRatioOut2, then type. The last five are all Strings, so misordering them still
     * compiles.
     */
    public MeterConfigReqBean(MeterConfigBean.CtBean ct1, MeterConfigBean.CtBean ct2, MeterConfigBean.CtBean ct3, MeterConfigBean.CtBean ct4, MeterConfigBean.CtBean ct5, MeterConfigBean.CtBean ct6, String currentRatioIn, String currentRatioIn2, String currentRatioOut, String currentRatioOut2, String type) {
        this.ct1 = ct1;
        this.ct2 = ct2;
        this.ct3 = ct3;
        this.ct4 = ct4;
        this.ct5 = ct5;
        this.ct6 = ct6;
        this.currentRatioIn = currentRatioIn;
        this.currentRatioIn2 = currentRatioIn2;
        this.currentRatioOut = currentRatioOut;
        this.currentRatioOut2 = currentRatioOut2;
        this.type = type;
    }

    public MeterConfigBean.CtBean getCt1() {
        return ct1;
    }

    public void setCt1(MeterConfigBean.CtBean ct1) {
        this.ct1 = ct1;
    }

    public MeterConfigBean.CtBean getCt2() {
        return ct2;
    }

    public void setCt2(MeterConfigBean.CtBean ct2) {
        this.ct2 = ct2;
    }

    public MeterConfigBean.CtBean getCt3() {
        return ct3;
    }

    public void setCt3(MeterConfigBean.CtBean ct3) {
        this.ct3 = ct3;
    }

    public MeterConfigBean.CtBean getCt4() {
        return ct4;
    }

    public void setCt4(MeterConfigBean.CtBean ct4) {
        this.ct4 = ct4;
    }

    public MeterConfigBean.CtBean getCt5() {
        return ct5;
    }

    public void setCt5(MeterConfigBean.CtBean ct5) {
        this.ct5 = ct5;
    }

    public MeterConfigBean.CtBean getCt6() {
        return ct6;
    }

    public void setCt6(MeterConfigBean.CtBean ct6) {
        this.ct6 = ct6;
    }

    public String getCurrentRatioIn() {
        return currentRatioIn;
    }

    public void setCurrentRatioIn(String currentRatioIn) {
        this.currentRatioIn = currentRatioIn;
    }

    public String getCurrentRatioIn2() {
        return currentRatioIn2;
    }

    public void setCurrentRatioIn2(String currentRatioIn2) {
        this.currentRatioIn2 = currentRatioIn2;
    }

    public String getCurrentRatioOut() {
        return currentRatioOut;
    }

    public void setCurrentRatioOut(String currentRatioOut) {
        this.currentRatioOut = currentRatioOut;
    }

    public String getCurrentRatioOut2() {
        return currentRatioOut2;
    }

    public void setCurrentRatioOut2(String currentRatioOut2) {
        this.currentRatioOut2 = currentRatioOut2;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
