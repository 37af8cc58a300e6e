/*
 * Carries one config value from a meter specification response as an unparsed string, alongside
 * the inherited base fields.
 */
package com.draradex.solarmanpro.okhttp.retBean;

public class MeterSpecificationRetBean extends BaseRetBean {
    private String config;

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }
}
