/*
 * Callback for each upstream channel event; ModbusService uses it to detect a disconnect.
 */
package com.draradex.dylocalmode.net.netty.responselistener;

import org.jboss.netty.channel.ChannelEvent;

/**
 * Receives every upstream event of the connection.
 */
public interface NettyStatusListener {
    void onStatusChanged(ChannelEvent event);
}
