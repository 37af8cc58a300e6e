/*
 * Holds a row's title, fixed at construction, and its value, which setValue can replace later.
 */
package com.draradex.localmodelib.bean;

/**
 * One row of a command screen: what it does (read or write) and the value read or to be written.
 */
public class ReadWriteBean {
    private String title;
    private String value;

    public ReadWriteBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
