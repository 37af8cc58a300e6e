/*
 * Common contract for objects that encode themselves into a byte array.
 */
package com.draradex.solarmanprotocol.frame;

import com.draradex.solarmanprotocol.exception.FrameEncodeException;

public interface Frame {
    byte[] encode() throws FrameEncodeException;
}
