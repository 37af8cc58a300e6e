/*
 * Mutable holder for one grid cell: a text plus either a local image resource or an image URL, an
 * optional key and value, a type and a selected flag. Each constructor fills only its own subset
 * and leaves the rest null, 0 or false, and the setters let a screen change any field later, such
 * as the selection state.
 */
package com.draradex.solarmanpro.bean;

public class SingleGridEntity {
    private int type;
    private String key;
    private String text;
    private String value;
    private String imgUrl;
    private int imgResId;
    private boolean isSelected;

    public SingleGridEntity() {
    }

    /**
     * Local-image form: key, value and imgUrl stay null.
     */
    public SingleGridEntity(int type, String text, int imgResId) {
        this.type = type;
        this.text = text;
        this.imgResId = imgResId;
    }

    /**
     * Remote-image form: imgResId stays 0 and value stays null.
     */
    public SingleGridEntity(int type, String key, String text, String imgUrl) {
        this.type = type;
        this.key = key;
        this.text = text;
        this.imgUrl = imgUrl;
    }

    public SingleGridEntity(int type, String key, String text, String value, String imgUrl) {
        this.type = type;
        this.key = key;
        this.text = text;
        this.value = value;
        this.imgUrl = imgUrl;
    }

    /**
     * Form with no image: imgUrl is null and imgResId is 0, and isSelected sets the initial
     * selection state.
     */
    public SingleGridEntity(int type, String text, String value, boolean isSelected) {
        this.type = type;
        this.text = text;
        this.value = value;
        this.isSelected = isSelected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

}
