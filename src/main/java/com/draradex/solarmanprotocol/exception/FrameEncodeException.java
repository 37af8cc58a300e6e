/*
 * Checked exception thrown when a frame cannot be encoded into bytes.
 */
package com.draradex.solarmanprotocol.exception;

public class FrameEncodeException extends Exception {
    public FrameEncodeException(String message) {
        super(message);
    }
}
