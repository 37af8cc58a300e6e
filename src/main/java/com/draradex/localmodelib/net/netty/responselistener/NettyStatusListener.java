/*
 * Callback through which ModbusService learns that the logger closed the connection.
 */
package com.draradex.localmodelib.net.netty.responselistener;

import org.jboss.netty.channel.ChannelEvent;

/**
 * Receives every upstream event of the connection to the logger.
 */
public interface NettyStatusListener {
    void onStatusChanged(ChannelEvent e);
}
