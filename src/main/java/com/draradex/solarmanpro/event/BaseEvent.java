/*
 * Carries an id and a name set once through the constructor; the fields are private with no
 * setters, so receivers cannot change them.
 */
package com.draradex.solarmanpro.event;

/**
 * An EventBus message about one object: its id and, where it changed, its name.
 */
public class BaseEvent {
    private String id;
    private String name;

    public BaseEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
