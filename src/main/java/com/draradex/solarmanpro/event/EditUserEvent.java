/*
 * Passes classT and action to BaseEvent; holds no other data.
 */
package com.draradex.solarmanpro.event;

public class EditUserEvent extends BaseEvent{
    public EditUserEvent(String classT, String action){
        super(classT, action);
    }
}
