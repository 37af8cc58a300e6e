/*
 * Holds an alert identifier and a message type plus four optional details, with getters and
 * setters, and extends BaseReqBean.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class ReadMessageReqBean extends BaseReqBean {

    private long alertId;
    private String alertName;
    /**
     * createDate and msgNum are boxed so they can be null, unlike alertId, which as a primitive
     * long always holds a number.
     */
    private Long createDate;
    private Integer msgNum;
    private String msgType;
    private String stationName;

    /**
     * Short form: delegates to the full constructor and leaves alertName, createDate, msgNum and
     * stationName null.
     */
    public ReadMessageReqBean(long alertId, String msgType) {

        this(alertId, msgType, null, null, null, null);
    }

    /**
     * msgType is the second parameter here, ahead of the optional details, not in field
     * declaration order.
     */
    public ReadMessageReqBean(long alertId, String msgType, String alertName, Long createDate, Integer msgNum, String stationName) {
        this.alertId = alertId;
        this.alertName = alertName;
        this.createDate = createDate;
        this.msgNum = msgNum;
        this.msgType = msgType;
        this.stationName = stationName;
    }

    public long getAlertId() {
        return alertId;
    }

    public void setAlertId(long alertId) {
        this.alertId = alertId;
    }

    public String getAlertName() {
        return alertName;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public Integer getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(Integer msgNum) {
        this.msgNum = msgNum;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
