/*
 * Int codes telling a business context from a personal one.
 */
package com.draradex.solarmanpro.constant;

public class BusinessType {

    public static final int BUSINESS = 1;
    public static final int PERSONAL = 2;

}
