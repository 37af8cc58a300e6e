/*
 * Named group of items with a position, filled in two steps: index and title at construction, and
 * the item list later through setItemList. Until then, getItemList returns null.
 */
package com.draradex.localmodelibrary.bean.item;

import java.util.List;

public class Directory {
    private int index;
    private String title;
    private List<Item> itemList;

    public Directory(int index, String title) {
        this.index = index;
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public List<Item> getItemList() {
        return itemList;
    }

    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }
}
