/*
 * Forwards classT and action to BaseEvent and adds nothing else.
 */
package com.draradex.solarmanpro.event;

public class EditPlantTagEvent extends BaseEvent{
    public EditPlantTagEvent(String classT, String action) {
        super(classT, action);
    }
}
