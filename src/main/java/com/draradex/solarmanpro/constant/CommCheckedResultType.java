/*
 * String codes for the communication state a check reports; values differ from the constant names,
 * for example RISK is COMMUNICATE_PROBLEM.
 */
package com.draradex.solarmanpro.constant;

public class CommCheckedResultType {

    //通讯异常
    public static final String RISK = "COMMUNICATE_PROBLEM";
    //未通讯异常
    public static final String NONE = "NO_COMMUNICATE";
    //未发现通讯模块
    public static final String NOT_FOUND = "COMMUNICATE_MODE_NOT_FOUND";
    //通讯正常
    public static final String NORMAL = "COMMUNICATE_NORMAL";

}
