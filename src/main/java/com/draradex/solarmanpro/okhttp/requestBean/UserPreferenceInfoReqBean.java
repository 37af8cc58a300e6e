/*
 * Holds a preference record: its id, the user id and a temperature unit stored as an int code,
 * which this class does not check, so any int is accepted.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class UserPreferenceInfoReqBean extends BaseReqBean {
    private String id;
    private String userId;
    /**
     * Primitive int, so after the no-argument constructor it is 0 until setTemperatureUnit runs.
     */
    private int temperatureUnit;

    public UserPreferenceInfoReqBean(String id, String userId, int temperatureUnit) {
        this.id = id;
        this.userId = userId;
        this.temperatureUnit = temperatureUnit;
    }

    public UserPreferenceInfoReqBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(int temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }
}
