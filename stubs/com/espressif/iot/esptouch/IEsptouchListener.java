// Stands in for Espressif's EspTouch library: told of each device that joined.
package com.espressif.iot.esptouch;

public interface IEsptouchListener {

    void onEsptouchResultAdded(IEsptouchResult result);
}
