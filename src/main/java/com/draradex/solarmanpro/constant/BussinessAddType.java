/*
 * Int codes for PLANT, EDIT, TAG, RELATION and DELETE, each equal to 1.
 */
package com.draradex.solarmanpro.constant;

public class BussinessAddType {
    public final static int PLANT = 1;
    public final static int EDIT = 1;
    public final static int TAG = 1;
    public final static int RELATION = 1;
    public final static int DELETE = 1;
}
