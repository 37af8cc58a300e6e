/*
 * No fields of its own; classT and action go to BaseEvent.
 */
package com.draradex.solarmanpro.event;

public class ReadMessageEvent extends BaseEvent{
    public ReadMessageEvent(String classT,String action){
        super(classT,action);
    }
}
