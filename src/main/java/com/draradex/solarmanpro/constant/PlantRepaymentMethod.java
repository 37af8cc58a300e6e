package com.draradex.solarmanpro.constant;

/**
 * 电站还款方式
 */
public class PlantRepaymentMethod {

    // 全部
    public static final String ALL = "";
    // 本金等额
    public static final String EQUAL_PRINCIPAL = "EQUAL_PRINCIPAL";
    // 等额还款
    public static final String EQUAL_LOAN = "EQUAL_LOAN";
    // 租赁
    public static final String RENTAL = "RENTAL";
}
