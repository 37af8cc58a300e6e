/*
 * An event naming the plant a device was added to, built on the id-and-name base event.
 */
package com.draradex.solarmanpro.event;

/**
 * A device was added to a plant; the id is the plant's, the last value the device's serial
 * number (not read by the receivers).
 */
public class AddDeviceEvent extends BaseEvent {
    public AddDeviceEvent(String plantId, String name, String deviceSn) {
        super(plantId, name);
    }
}
