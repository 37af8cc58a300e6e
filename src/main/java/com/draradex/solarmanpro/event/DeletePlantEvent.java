/*
 * Passes the deleted plant's id and name unchanged to the base event.
 */
package com.draradex.solarmanpro.event;

/**
 * A plant was deleted; the id is the plant's.
 */
public class DeletePlantEvent extends BaseEvent {
    public DeletePlantEvent(String id, String name) {
        super(id, name);
    }
}
