/*
 * String codes for a communication check outcome: pass, fail or warn, plus NONE.
 */
package com.draradex.solarmanpro.constant;

public class CommCheckedResultStatus {

    public static final String PASS = "PASS";
    public static final String FAIL = "FAIL";
    public static final String WARN = "WARN";

    public static final String NONE = "";

}
