/*
 * Enum of business page tabs, each holding an int type, a string resource for its label and a
 * one-letter permission string: OPERATE is A, DEVICE B, PRODUCT E. Types 1 to 3 share values with
 * BusinessPlateType OPERATE, DEVICE and PRODUCT.
 */
package com.draradex.solarmanpro.constant;

import com.draradex.sinengbusiness.R;

public enum BusinessPageType {

    OPERATE(1,
            R.string.business_page_type_1,
            "A"),
    DEVICE(2,
            R.string.business_page_type_2,
            "B"),
    PRODUCT(3,
            R.string.business_page_type_3,
            "E");

    private int type;
    private String permissionType;
    private int typeValueRes;

    /**
     * Takes the label resource before the permission string, matching the argument order in each
     * constant.
     */
    BusinessPageType(int type, int typeValueRes, String permissionType) {
        this.type = type;
        this.typeValueRes = typeValueRes;
        this.permissionType = permissionType;
    }

    public int getType() {
        return type;
    }

    /**
     * Setters mutate the shared constant, so a change reaches every caller.
     */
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
}
