/*
 * Response with one user's stored preferences: the record's id, the owning userId and tempUnit,
 * the temperature unit chosen. All three are kept as text exactly as the server sends them.
 */
package com.draradex.solarmanpro.okhttp.retBean;

public class UserPreferenceInfoRetBean extends BaseRetBean {
    private String id;
    private String tempUnit;
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
