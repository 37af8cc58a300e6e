/*
 * Holds the company, platform and app code strings for a privacy policy request. They are set
 * either all at once through the three-argument constructor or one at a time after the no-argument
 * constructor, which leaves all three null.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class ReadPrivacyPolicyReqBean extends BaseReqBean {
    private String company;
    private String platform;
    private String appCode;

    public ReadPrivacyPolicyReqBean(String company, String platform, String appCode) {
        this.company = company;
        this.platform = platform;
        this.appCode = appCode;
    }

    public ReadPrivacyPolicyReqBean() {
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}
