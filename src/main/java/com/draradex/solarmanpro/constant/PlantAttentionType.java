/*
 * Attention filter values, where ATTENTION and NOT_ATTENTION hold the text "true" and "false", not
 * booleans.
 */
package com.draradex.solarmanpro.constant;

public class PlantAttentionType {

    public static final String ALL = "";
    public static final String ATTENTION = "true";
    public static final String NOT_ATTENTION = "false";

}
