/*
 * Holds counts by communication state and by alert state, together with an overall total. Unlike
 * the sibling beans, every count is a primitive int. Unset fields therefore read 0 rather than
 * null and can be used in arithmetic directly.
 */
package com.draradex.solarmanpro.okhttp.retBean;

public class PlantCountStatusInfoRetBean extends BaseRetBean {

    /**
     * Nothing here makes the communication counts or the alert counts add up to total. A
     * percentage such as communicationNormal * 100 / total must guard against total being 0,
     * because int division by zero throws ArithmeticException.
     */
    private int total;
    private int communicationNormal;
    private int communicationNoDevice;
    private int communicationAllOffline;
    private int communicationPartialOffline;
    private int alertNormal;
    private int alertAlerting;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCommunicationNormal() {
        return communicationNormal;
    }

    public void setCommunicationNormal(int communicationNormal) {
        this.communicationNormal = communicationNormal;
    }

    public int getCommunicationNoDevice() {
        return communicationNoDevice;
    }

    public void setCommunicationNoDevice(int communicationNoDevice) {
        this.communicationNoDevice = communicationNoDevice;
    }

    public int getCommunicationAllOffline() {
        return communicationAllOffline;
    }

    public void setCommunicationAllOffline(int communicationAllOffline) {
        this.communicationAllOffline = communicationAllOffline;
    }

    public int getCommunicationPartialOffline() {
        return communicationPartialOffline;
    }

    public void setCommunicationPartialOffline(int communicationPartialOffline) {
        this.communicationPartialOffline = communicationPartialOffline;
    }

    public int getAlertNormal() {
        return alertNormal;
    }

    public void setAlertNormal(int alertNormal) {
        this.alertNormal = alertNormal;
    }

    public int getAlertAlerting() {
        return alertAlerting;
    }

    public void setAlertAlerting(int alertAlerting) {
        this.alertAlerting = alertAlerting;
    }
}
