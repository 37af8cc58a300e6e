/*
 * String codes for how a relation is made: pick an existing item, create one, or pick one already
 * added.
 */
package com.draradex.solarmanpro.constant;

public class AssociateRelationActionType {

    public static final String CHOOSE_EXISTED = "CHOOSE_EXISTED";
    public static final String CREATE_NEW = "CREATE_NEW";
    public static final String CHOOSE_ADDED = "CHOOSE_ADDED";

}
