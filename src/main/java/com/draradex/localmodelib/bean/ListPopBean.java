/*
 * Pairs a choice's wording with the Frame to send for it. Both are set once in the constructor and
 * have no setters.
 */
package com.draradex.localmodelib.bean;

import com.draradex.localmodelib.net.netty.codec.frame.Frame;

/**
 * One choice of a selector command: its wording and the frame that writes it.
 */
public class ListPopBean {
    private String desc;
    private Frame command;

    public ListPopBean(String desc, Frame command) {
        this.desc = desc;
        this.command = command;
    }

    public String getDesc() {
        return desc;
    }

    public Frame getCommand() {
        return command;
    }
}
