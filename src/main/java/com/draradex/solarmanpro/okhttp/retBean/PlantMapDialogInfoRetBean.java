/*
 * Holds one plant's details for the map card as flat top-level fields rather than under a data
 * list like the other list beans here. It keeps identity, capacity, both statuses, current
 * generation, alert count, update time with its region timezone, address, tags and device types.
 * Every field is a plain value with a getter and setter and no checks. Capacity and power are
 * strings that callers must parse. Tags reuse PlantListRetBean.DataBean.TagsBean, so the card and
 * the plant list share one tag shape.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

/** The card of a plant tapped on the map. */
public class PlantMapDialogInfoRetBean extends BaseRetBean {
    private String id;
    private String name;
    private String installedCapacity;
    private String networkStatus;
    private String warningStatus;
    private String generationPower;
    /**
     * A primitive int, so a missing count reads as 0 and looks the same as no alerts.
     */
    private int alertCount;
    /**
     * A primitive long that defaults to 0 when absent; nothing here combines it with
     * regionTimezone.
     */
    private long lastUpdateTime;
    private String regionTimezone;
    private String locationAddress;
    /**
     * The same tag type as the plant list rows, so a tag list can move between the two beans
     * without conversion.
     */
    private List<PlantListRetBean.DataBean.TagsBean> tags;
    /**
     * Device types are bare strings, null when absent; setDeviceTypes keeps the given list itself.
     */
    private List<String> deviceTypes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInstalledCapacity() {
        return installedCapacity;
    }

    public void setInstalledCapacity(String installedCapacity) {
        this.installedCapacity = installedCapacity;
    }

    public String getNetworkStatus() {
        return networkStatus;
    }

    public void setNetworkStatus(String networkStatus) {
        this.networkStatus = networkStatus;
    }

    public String getWarningStatus() {
        return warningStatus;
    }

    public void setWarningStatus(String warningStatus) {
        this.warningStatus = warningStatus;
    }

    public String getGenerationPower() {
        return generationPower;
    }

    public void setGenerationPower(String generationPower) {
        this.generationPower = generationPower;
    }

    public int getAlertCount() {
        return alertCount;
    }

    public void setAlertCount(int alertCount) {
        this.alertCount = alertCount;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getRegionTimezone() {
        return regionTimezone;
    }

    public void setRegionTimezone(String regionTimezone) {
        this.regionTimezone = regionTimezone;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public List<PlantListRetBean.DataBean.TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<PlantListRetBean.DataBean.TagsBean> tags) {
        this.tags = tags;
    }

    public List<String> getDeviceTypes() {
        return deviceTypes;
    }

    public void setDeviceTypes(List<String> deviceTypes) {
        this.deviceTypes = deviceTypes;
    }
}
