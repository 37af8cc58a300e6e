/*
 * Only forwards classT and action to the BaseEvent constructor.
 */
package com.draradex.solarmanpro.event;

public class EditPlantPictureEvent extends BaseEvent {
    public EditPlantPictureEvent(String classT, String action) {
        super(classT, action);
    }
}
