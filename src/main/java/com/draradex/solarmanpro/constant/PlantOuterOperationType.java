/*
 * Enum of operations that can be started on a plant from outside its own pages. Each constant
 * bundles a numeric type, an Android string resource id for its display text, and two permission
 * code strings. Callers pick a constant and read these through the getters. The setters overwrite
 * fields on the single shared constant, so every later reader in the process sees the change.
 */
package com.draradex.solarmanpro.constant;

import com.draradex.sinengbusiness.R;

/**
 * 电站外操作
 */
public enum PlantOuterOperationType {

    /**
     * Type numbers run 1 to 9 in declaration order, and each permission code differs on every
     * constant, so either field can identify an operation.
     */
    PLANT_EDIT(1, R.string.plant_outer_operation_type1, "A/B/A3", "OP/A1"),
    PLANT_SET(2, R.string.plant_outer_operation_type2, "A/B/A4", "OP/A2"),
    DEVICE_VIEW(3, R.string.plant_outer_operation_type3, "A/B/A7", "OP/A3"),
    DEVICE_ADD(4, R.string.plant_outer_operation_type4, "A/B/A8", "OP/A4"),
    DEVICE_EDIT(5, R.string.plant_outer_operation_type5, "A/B/A9", "OP/A5"),
    DEVICE_DELETE(6, R.string.plant_outer_operation_type6, "A/B/A10", "OP/A6"),
    PLANT_ALERT(7, R.string.plant_outer_operation_type7, "A/D/A1", "OP/A7"),
    PLANT_ABOUT(8, R.string.plant_outer_operation_type8, "A/B/A12", "OP/A8"),
    PLANT_SYSTEM_LAYOUT(9, R.string.plant_outer_operation_type9, "A/B/A21", "OP/A9"),
    ;


    private int type;
    private int typeValueRes;
    private String permissionType;
    private String outerPermissionType;


    PlantOuterOperationType(int type, int typeValueRes, String permissionType, String outerPermissionType) {
        this.type = type;
        this.typeValueRes = typeValueRes;
        this.permissionType = permissionType;
        this.outerPermissionType = outerPermissionType;
    }

    public int getType() {
        return type;
    }

    /**
     * Enum constants exist once per process, so calling this changes the type for all users, not
     * just the caller.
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

    public String getOuterPermissionType() {
        return outerPermissionType;
    }

    public void setOuterPermissionType(String outerPermissionType) {
        this.outerPermissionType = outerPermissionType;
    }
}
