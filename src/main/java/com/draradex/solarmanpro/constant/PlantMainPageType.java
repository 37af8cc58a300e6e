/*
 * Enumerates the pages of a plant's main screen. Each entry carries its numeric type, a display
 * string resource, and two codes from PermissionType: one for the internal side and one for the
 * external side. Enum constants are single shared instances, so a setter call changes the value
 * for every caller.
 */
package com.draradex.solarmanpro.constant;

import com.draradex.sinengbusiness.R;

public enum PlantMainPageType {

    DETAIL(1, R.string.plant_main_page_type_1,
            PermissionType.OM_PLANT_DETAIL, PermissionType.NONE),
    DEVICE(2, R.string.plant_main_page_type_2,
            PermissionType.OM_PLANT_DEVICE, PermissionType.OWN_PLANT_DEVICE),
    ALERT(3, R.string.plant_main_page_type_3,
            PermissionType.OM_ALERT_LIST, PermissionType.OWN_PLANT_ALERT),
    /**
     * Type numbers follow declaration order, but resource suffixes do not: LAYOUT uses _6,
     * MAINTAIN _7, ABOUT _4 and RELATION _5, so read the text through getTypeValueRes rather than
     * deriving it from type.
     */
    LAYOUT(4, R.string.plant_main_page_type_6,
            PermissionType.OM_PLANT_SYSTEM_LAYOUT, PermissionType.OWN_PLANT_SYSTEM_LAYOUT),
    /**
     * MAINTAIN takes its inner code from the application favourites block, not from the operations
     * plant block.
     */
    MAINTAIN(5, R.string.plant_main_page_type_7,
            PermissionType.APPLICATION_APP_MAINTAIN_LIST, PermissionType.NONE),
    ABOUT(6, R.string.plant_main_page_type_4,
            PermissionType.OM_PLANT_ABOUT, PermissionType.OWN_PLANT_ABOUT),
    RELATION(7, R.string.plant_main_page_type_5,
            PermissionType.OM_PLANT_RELATION, PermissionType.NONE);

    PlantMainPageType(int type, int typeValueRes, String permissionType, String outerPermissionType) {
        this.type = type;
        this.typeValueRes = typeValueRes;
        this.permissionType = permissionType;
        this.outerPermissionType = outerPermissionType;
    }

    private int type;
    private int typeValueRes;
    // 内部权限
    private String permissionType;
    // 外部权限
    private String outerPermissionType;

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
