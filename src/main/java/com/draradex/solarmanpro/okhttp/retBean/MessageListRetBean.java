/*
 * Holds a message list response: the inherited base fields plus a list named common. Each entry is
 * a CommonBean describing one message by alert name, station name, creation time, count and type.
 * The class only stores and returns what it is given; nothing is parsed, sorted or checked.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class MessageListRetBean extends BaseRetBean {
    private List<MessageListRetBean.CommonBean> common;

    /**
     * Returns the stored list object itself, so a caller that edits it changes this bean's
     * contents too.
     */
    public List<MessageListRetBean.CommonBean> getCommon() {
        return common;
    }

    public void setCommon(List<MessageListRetBean.CommonBean> common) {
        this.common = common;
    }

    public static class CommonBean {
        private String alertName;
        private String stationName;
        /**
         * Stored as a long, so an entry whose createDate was never set reads as 0 rather than
         * null.
         */
        private long createDate;
        private int msgNum;
        private String msgType;

        public int getMsgNum() {
            return msgNum;
        }

        public void setMsgNum(int msgNum) {
            this.msgNum = msgNum;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }
    
        public String getAlertName() {
            return alertName;
        }

        public void setAlertName(String alertName) {
            this.alertName = alertName;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }
    }
}
