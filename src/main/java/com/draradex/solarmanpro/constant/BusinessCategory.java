/*
 * Int codes 1 to 4 for a business role, with 0 meaning NONE.
 */
package com.draradex.solarmanpro.constant;

public class BusinessCategory {

    public static final int NONE = 0;
    public static final int INSTALLER = 1;
    public static final int OPERATOR = 2;
    public static final int DISTRIBUTOR = 3;
    public static final int MANUFACTURER = 4;

}
