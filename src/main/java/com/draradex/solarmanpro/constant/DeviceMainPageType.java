/*
 * The tabs are numbered 1 to 4 in declaration order, each with a title string resource and a
 * permission key string.
 */
package com.draradex.solarmanpro.constant;

import com.draradex.sinengbusiness.R;

/**
 * Device main page tabs; each carries a numeric type, its title resource and the permission key
 * that shows it (empty: always shown).
 */
public enum DeviceMainPageType {
    /**
     * REAL and HISTORY carry an empty permission string.
     */
    REAL(1, R.string.device_main_page_type_1, ""),
    HISTORY(2, R.string.device_main_page_type_2, ""),
    /**
     * ALERT and CONN use slash-separated permission keys.
     */
    ALERT(3, R.string.device_main_page_type_3, "B/A/A3"),
    CONN(4, R.string.device_main_page_type_4, "B/A/A4");

    /**
     * These fields are not final, but there are no setters, so the values stay as constructed.
     */
    private int type;
    private int typeValueRes;
    private String permissionType;

    DeviceMainPageType(int type, int typeValueRes, String permissionType) {
        this.type = type;
        this.typeValueRes = typeValueRes;
        this.permissionType = permissionType;
    }

    public int getType() {
        return type;
    }

    public int getTypeValueRes() {
        return typeValueRes;
    }

    public String getPermissionType() {
        return permissionType;
    }
}
