/*
 * Carries a gateway's communicationMode and networkingConfig as two raw strings; nothing here
 * parses or validates them, and both stay null when unset.
 */
package com.draradex.solarmanpro.okhttp.retBean;

public class GatewayConfigInfoRetBean extends BaseRetBean {
    private String communicationMode;
    private String networkingConfig;

    public String getCommunicationMode() {
        return communicationMode;
    }

    public void setCommunicationMode(String communicationMode) {
        this.communicationMode = communicationMode;
    }

    public String getNetworkingConfig() {
        return networkingConfig;
    }

    public void setNetworkingConfig(String networkingConfig) {
        this.networkingConfig = networkingConfig;
    }
}
