/*
 * Carries one string payload in common; its redeclared code hides the base field, so getCode and
 * setCode override BaseRetBean's accessors.
 */
package com.draradex.solarmanpro.okhttp.retBean;

public class CommonStringRetBean extends BaseRetBean {
    private String code;
    private String common;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCommon() {
        return common;
    }

    public void setCommon(String common) {
        this.common = common;
    }
}
