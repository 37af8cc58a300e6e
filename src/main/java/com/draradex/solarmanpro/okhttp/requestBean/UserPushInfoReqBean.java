/*
 * Pairs an appSn with a push registration id. Both are set together by the two-argument
 * constructor, or separately through setters after the no-argument one, which leaves them null.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class UserPushInfoReqBean extends BaseReqBean {
    private String appSn;
    private String pushRegId;

    public UserPushInfoReqBean(String appSn, String pushRegId) {
        this.appSn = appSn;
        this.pushRegId = pushRegId;
    }

    public UserPushInfoReqBean() {
    }

    public String getAppSn() {
        return appSn;
    }

    public void setAppSn(String appSn) {
        this.appSn = appSn;
    }

    public String getPushRegId() {
        return pushRegId;
    }

    public void setPushRegId(String pushRegId) {
        this.pushRegId = pushRegId;
    }
}
