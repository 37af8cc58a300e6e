/*
 * Base type for frames that turn themselves into bytes through encode.
 */
package com.draradex.dylocalmode.net.netty.codec.frame;

/**
 * A frame that can be put on the wire.
 */
public abstract class AbstractFrame {

    public abstract byte[] encode();
}
