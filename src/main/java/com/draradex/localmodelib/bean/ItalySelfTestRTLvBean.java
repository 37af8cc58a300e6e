/*
 * Holds five text values for one self-test step: the limit value and time, the trip value and
 * time, and the step's result. All are plain strings, set and read through accessors, and stay
 * null until set. ItalySelfTestReportLvBean adds a title to them.
 */
package com.draradex.localmodelib.bean;

/**
 * One protection step of the Italian self-test as the inverter reports it.
 */
public class ItalySelfTestRTLvBean {
    private String limitValue;
    private String limitTime;
    private String tripValue;
    private String tripTime;
    private String stepResult;

    public String getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(String limitValue) {
        this.limitValue = limitValue;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public String getTripValue() {
        return tripValue;
    }

    public void setTripValue(String tripValue) {
        this.tripValue = tripValue;
    }

    public String getTripTime() {
        return tripTime;
    }

    public void setTripTime(String tripTime) {
        this.tripTime = tripTime;
    }

    public String getStepResult() {
        return stepResult;
    }

    public void setStepResult(String stepResult) {
        this.stepResult = stepResult;
    }
}
