/*
 * Adds no fields; passes classT and action straight to BaseEvent.
 */
package com.draradex.solarmanpro.event;

public class AddCollectorEvent extends BaseEvent{
    public AddCollectorEvent(String classT,String action){
        super(classT,action);
    }
}
