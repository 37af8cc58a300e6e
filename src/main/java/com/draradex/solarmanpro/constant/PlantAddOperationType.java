/*
 * String keys for plant add operations, covering child devices, child systems, gateways,
 * maintenance records and links to businesses, members and users; each value other than ALL spells
 * its constant name.
 */
package com.draradex.solarmanpro.constant;

public class PlantAddOperationType {

    public static final String ALL = "";
    public static final String ADD_CHILD_DEVICE = "ADD_CHILD_DEVICE";  //  添加子设备
    public static final String ADD_CHILD_SYSTEM = "ADD_CHILD_SYSTEM";  //  添加子系统
    public static final String ADD_GATEWAY = "ADD_GATEWAY";  //  添加网关
    public static final String ADD_MAINTAIN_RECORD = "ADD_MAINTAIN_RECORD";  //  添加运维记录
    //  添加到电站内
    public static final String ADD_RELATION_BUSINESS = "ADD_RELATION_BUSINESS";  //  添加电站关联企业
    public static final String ADD_RELATION_MEMBER = "ADD_RELATION_MEMBER";  //  添加电站关联成员
    public static final String ADD_RELATION_USER = "ADD_RELATION_USER";  //  添加电站关联用户

}
