/*
 * String codes for the kind of app upgrade, normal or forced.
 */
package com.draradex.solarmanpro.constant;

public class AppUpgradeType {


    public static final String NORMAL = "NORMAL_UPGRADE";
    public static final String FORCE = "FORCE_UPGRADE";

}
