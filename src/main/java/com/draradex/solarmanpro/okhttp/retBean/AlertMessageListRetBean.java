/*
 * Models a response carrying a list of message capsules, each with a station name, message count,
 * creation date, alert id and alert name. The list is returned as stored and is null until
 * setMessageCapsule runs.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class AlertMessageListRetBean extends BaseRetBean {
    private List<AlertMessageListRetBean.MessageCapsuleBean> messageCapsule;

    public List<AlertMessageListRetBean.MessageCapsuleBean> getMessageCapsule() {
        return messageCapsule;
    }

    public void setMessageCapsule(List<AlertMessageListRetBean.MessageCapsuleBean> messageCapsule) {
        this.messageCapsule = messageCapsule;
    }

    /**
     * Nested as a static class, so entries can be created without an outer
     * AlertMessageListRetBean.
     */
    public static class MessageCapsuleBean {
        private String stationName;
        /**
         * msgNum is a primitive int and createDate a primitive long, so both read 0 rather than
         * null when no value was set.
         */
        private int msgNum;
        private long createDate;
        private String alertId;
        private String alertName;

        public String getAlertId() {
            return alertId;
        }

        public void setAlertId(String alertId) {
            this.alertId = alertId;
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

        public int getMsgNum() {
            return msgNum;
        }

        public void setMsgNum(int msgNum) {
            this.msgNum = msgNum;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }
    }
}
