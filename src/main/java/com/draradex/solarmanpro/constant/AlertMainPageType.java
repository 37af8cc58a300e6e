/*
 * Enum of alert main-page tabs, each pairing an int type with a string resource id for its label
 * and two permission strings. The single DETAIL entry carries empty strings for both permissions.
 */
package com.draradex.solarmanpro.constant;

import com.draradex.sinengbusiness.R;

public enum AlertMainPageType {
    /**
     * Arguments run type, label resource, permission, outer permission, matching the constructor's
     * order.
     */
    DETAIL(1,
            R.string.alert_main_page_type_1,
            "", "");

    private int type;
    private String permissionType;
    private int typeValueRes;
    private String outerPermissionType;

    /**
     * Setters change the shared enum constant itself, so a change is seen by every user of DETAIL
     * for the rest of the process.
     */
    AlertMainPageType(int type, int typeValueRes, String permissionType, String outerPermissionType) {
        this.type = type;
        this.typeValueRes = typeValueRes;
        this.permissionType = permissionType;
        this.outerPermissionType = outerPermissionType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPermissionType() {
        return permissionType;
    }

    public void setPermissionType(String permissionType) {
        this.permissionType = permissionType;
    }

    public int getTypeValueRes() {
        return typeValueRes;
    }

    public void setTypeValueRes(int typeValueRes) {
        this.typeValueRes = typeValueRes;
    }

    public String getOuterPermissionType() {
        return outerPermissionType;
    }

    public void setOuterPermissionType(String outerPermissionType) {
        this.outerPermissionType = outerPermissionType;
    }
}
