/*
 * Directory with a fixed index and title; its items are attached later through setItems and are
 * null until then.
 */
package com.draradex.localmode.invt.bean;

import java.util.List;

public class Directory {

    private int index;
    private String title;
    private List<Item> items;

    public Directory(int index, String title) {
        this.index = index;
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
