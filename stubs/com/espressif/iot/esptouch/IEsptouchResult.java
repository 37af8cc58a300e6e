// Stands in for Espressif's EspTouch library: one device's outcome.
package com.espressif.iot.esptouch;

public interface IEsptouchResult {

    boolean isSuc();

    boolean isCancelled();
}
