/*
 * Holds one device record, with the gateway it is linked to and a second set of par-prefixed
 * device fields, as plain fields on top of what BaseRetBean supplies. Each getter returns its
 * field as stored, and each setter overwrites it with no checks, so nulls, empty strings and
 * duplicate values pass straight through and any validation falls to the caller. Apart from
 * updateTime every field is a String, so identifiers, states and types are compared as text rather
 * than as numbers or enums.
 */
package com.draradex.solarmanpro.okhttp.retBean;

public class DeviceParentRetBean extends BaseRetBean {

    private String deviceId;
    private String siteId;
    private String activationState;
    private String productId;
    private String gatewayId;
    private String gatewaySn;
    private String deviceType;
    private String deviceSn;
    private String connectStatus;
    /**
     * The only numeric field is a long that reads 0 when it was never set, so a caller cannot tell
     * a missing time from a real zero; no unit or epoch is fixed here.
     */
    private long updateTime;
    private String sensor;
    private String gatewaySensor;
    /**
     * The four par-prefixed fields mirror deviceId, deviceSn, sensor and deviceType for a second
     * device. Each is set on its own, so filling parDeviceId leaves the other three null until
     * their own setters run.
     */
    private String parDeviceId;
    private String parDeviceSn;
    private String parDeviceSensor;
    private String parDeviceType;
    private String deviceState;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(String connectStatus) {
        this.connectStatus = connectStatus;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Takes a primitive long, so a null cannot be stored; a caller with a missing value must pick
     * a number itself, and 0 then matches the unset default.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getActivationState() {
        return activationState;
    }

    public void setActivationState(String activationState) {
        this.activationState = activationState;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getGatewaySn() {
        return gatewaySn;
    }

    public void setGatewaySn(String gatewaySn) {
        this.gatewaySn = gatewaySn;
    }

    public String getSensor() {
        return sensor;
    }

    public void setSensor(String sensor) {
        this.sensor = sensor;
    }

    public String getGatewaySensor() {
        return gatewaySensor;
    }

    public void setGatewaySensor(String gatewaySensor) {
        this.gatewaySensor = gatewaySensor;
    }

    public String getParDeviceId() {
        return parDeviceId;
    }

    public void setParDeviceId(String parDeviceId) {
        this.parDeviceId = parDeviceId;
    }

    public String getParDeviceSn() {
        return parDeviceSn;
    }

    public void setParDeviceSn(String parDeviceSn) {
        this.parDeviceSn = parDeviceSn;
    }

    public String getParDeviceSensor() {
        return parDeviceSensor;
    }

    public void setParDeviceSensor(String parDeviceSensor) {
        this.parDeviceSensor = parDeviceSensor;
    }

    public String getParDeviceType() {
        return parDeviceType;
    }

    public void setParDeviceType(String parDeviceType) {
        this.parDeviceType = parDeviceType;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }
}
