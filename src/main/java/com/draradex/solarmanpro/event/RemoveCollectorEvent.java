/*
 * Carries only the classT and action handed to BaseEvent.
 */
package com.draradex.solarmanpro.event;

public class RemoveCollectorEvent extends BaseEvent{
    public RemoveCollectorEvent(String classT,String action){
        super(classT,action);
    }
}
