/*
 * String keys for extra steps during plant creation: linking members, users and businesses, and
 * adding subsystems or gateway devices.
 */
package com.draradex.solarmanpro.constant;

public class PlantCreateOtherOperation {

    public static final String ALL = "";
    public static final String ASSOCIATED_MEMBER = "ASSOCIATED_MEMBER";
    public static final String ADD_SUBSYSTEM = "ADD_SUBSYSTEM";
    public static final String ADD_GATEWAY_DEVICE = "ADD_GATEWAY_DEVICE";
    public static final String ASSOCIATED_USER = "ASSOCIATED_USER";
    public static final String ASSOCIATED_BUSINESS = "ASSOCIATED_BUSINESS";
    /**
     * SELECT_LABEL is the one value written as words with a space rather than as an upper-case
     * key.
     */
    public static final String SELECT_LABEL = "Select label";

}
