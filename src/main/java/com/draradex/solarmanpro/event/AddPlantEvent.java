/*
 * Adds no state; forwards classT and action unchanged to BaseEvent.
 */
package com.draradex.solarmanpro.event;

public class AddPlantEvent extends BaseEvent{
    public AddPlantEvent(String classT,String action){
        super(classT,action);
    }
}
