/*
 * Never changes after construction. index selects the group's settings through
 * ResourceUtil.getItemList, and iconId is the image resource shown in the row.
 */
package com.draradex.yst830c.model;

/**
 * A settings group of the directory list: its position, icon and title.
 */
public class Directory {
    private int index;
    private int iconId;
    private String title;

    public Directory(int index, int iconId, String title) {
        this.index = index;
        this.iconId = iconId;
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public int getIconId() {
        return iconId;
    }

    public String getTitle() {
        return title;
    }
}
