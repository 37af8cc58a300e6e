package com.draradex.solarmanpro.event;

/**
 * Carries only the classT and action passed to BaseEvent; no extra payload.
 */
public class EditBusinessEvent extends BaseEvent{
    public EditBusinessEvent(String classT,String action){
        super(classT,action);
    }
}
