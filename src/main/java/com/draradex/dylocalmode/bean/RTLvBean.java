/*
 * Plain mutable holder for one title and value row; both fields stay null until a caller sets
 * them.
 */
package com.draradex.dylocalmode.bean;

/**
 * A real-time row: a title and its value.
 */
public class RTLvBean {
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
