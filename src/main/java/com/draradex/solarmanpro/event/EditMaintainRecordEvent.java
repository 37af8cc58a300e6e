/*
 * Adds a delete flag to the id-and-name base event; the two-argument constructor delegates with
 * false, so only an explicit true marks a delete.
 */
package com.draradex.solarmanpro.event;

/**
 * A maintenance record was saved (with its new name) or deleted.
 */
public class EditMaintainRecordEvent extends BaseEvent {
    private boolean isDelete;

    public EditMaintainRecordEvent(String id, String name) {
        this(id, name, false);
    }

    public EditMaintainRecordEvent(String id, String name, boolean isDelete) {
        super(id, name);
        this.isDelete = isDelete;
    }

    public boolean isDelete() {
        return isDelete;
    }
}
