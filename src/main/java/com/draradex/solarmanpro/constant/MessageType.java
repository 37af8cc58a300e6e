/*
 * Pairs each message kind with a number and a key.
 */
package com.draradex.solarmanpro.constant;

/**
 * Message kinds: the key the server sends and a number; ALL stands for every kind.
 */
public enum MessageType {
    /**
     * ALL takes type 0. The real kinds use 1 to 4.
     */
    ALL(0, "ALL"),
    REG(1, "REG"),
    RESET_PWD(2, "RESET_PWD"),
    BIND(3, "BIND"),
    ALERT(4, "ALERT");

    private final int type;
    private final String key;

    MessageType(int type, String key) {
        this.type = type;
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public String getKey() {
        return key;
    }
}
