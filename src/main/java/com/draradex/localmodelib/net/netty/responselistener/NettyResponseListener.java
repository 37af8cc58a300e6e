/*
 * Callback that turns the pipeline's outcome into one Observable event in ModbusService.
 */
package com.draradex.localmodelib.net.netty.responselistener;

/**
 * Receives the inverter's answer taken out of the logger frame, or what went wrong.
 */
public interface NettyResponseListener {
    void handleRecv(Byte[] bytes);

    void handleException(Throwable throwable);
}
