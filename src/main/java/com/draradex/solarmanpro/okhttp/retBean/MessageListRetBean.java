package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class MessageListRetBean extends BaseRetBean {
    private List<MessageListRetBean.CommonBean> common;

    public List<MessageListRetBean.CommonBean> getCommon() {
        return common;
    }

    public void setCommon(List<MessageListRetBean.CommonBean> common) {
        this.common = common;
    }

    public static class CommonBean {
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
    }
}
