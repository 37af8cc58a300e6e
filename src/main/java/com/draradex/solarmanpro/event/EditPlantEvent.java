/*
 * No extra state; hands classT and action to BaseEvent as is.
 */
package com.draradex.solarmanpro.event;

public class EditPlantEvent extends BaseEvent {
    public EditPlantEvent(String classT, String action) {
        super(classT, action);
    }
}
