/*
 * Holds one grid popup item as a plain bean: a numeric type, a label and an icon resource id, set
 * through the constructor or the setters.
 */
package com.draradex.solarmanpro.bean.pop;

public class GridPopEntity {
    private int type;
    private String text;
    /**
     * Stays 0 when the no-argument constructor is used.
     */
    private int iconId;

    public GridPopEntity() {
    }

    public GridPopEntity(int type, String text, int iconId) {
        this.type = type;
        this.text = text;
        this.iconId = iconId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

}
