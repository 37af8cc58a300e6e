/*
 * Carries one row of a selectable list: a type code, key, display text, value, extra info, a
 * selected flag and an image resource id. The convenience constructors all call the seven-argument
 * one and fill what they leave out with empty strings for key, value and otherInfo, -1 for type
 * and imgRes, and false for the selection. Instances can be passed between components as a
 * Parcelable, written and read field by field in one fixed order. The list adapters read text,
 * imgRes and isSelected from it when binding rows.
 */
package com.draradex.richtextlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Type(text & imgRes & selected)
 */
public class SingleListEntity implements Parcelable {

    private int type;
    private String key;
    private String text;
    private String value;
    private String otherInfo;
    /**
     * The adapters read this on every bind, so a change shows the next time the rows are drawn.
     */
    private boolean isSelected;
    /**
     * Stays -1 when a constructor is given no image, and the image adapter passes it straight to
     * setImageResource.
     */
    private int imgRes;

    public SingleListEntity(int type, String key, String text, String value, String otherInfo, boolean isSelected, int imgRes) {
        this.type = type;
        this.key = key;
        this.text = text;
        this.value = value;
        this.otherInfo = otherInfo;
        this.isSelected = isSelected;
        this.imgRes = imgRes;
    }

    public SingleListEntity(int type, String text, String value, boolean isSelected) {
        this(type, "", text, value, "", isSelected, -1);
    }

    public SingleListEntity(int type, String text, String value) {
        this(type, "", text, value, "", false, -1);
    }

    /**
     * With three strings the first one is the text. The four-string form below shifts the
     * arguments right, so its first string becomes the key.
     */
    public SingleListEntity(String text, String value, String otherInfo) {
        this(-1, "", text, value, otherInfo, false, -1);
    }

    public SingleListEntity(String key, String text, String value, String otherInfo) {
        this(-1, key, text, value, otherInfo, false, -1);
    }

    public SingleListEntity(String text, String value, String otherInfo, boolean isSelected) {
        this(-1, "", text, value, otherInfo, isSelected, -1);
    }

    public SingleListEntity(String text, String value, boolean isSelected) {
        this(-1, "", text, value, "", isSelected, -1);
    }

    public SingleListEntity(int type, String text, boolean isSelected, int imgRes) {
        this(type, "", text, "", "", isSelected, imgRes);
    }

    public SingleListEntity(int type, String text, boolean isSelected) {
        this(type, "", text, "", "", isSelected, -1);
    }

    public SingleListEntity(int type, String text, int imgRes) {
        this(type, "", text, "", "", false, imgRes);
    }

    public SingleListEntity(int type, String text) {
        this(type, "", text, "", "", false, -1);
    }

    public SingleListEntity(String text, String value) {
        this(-1, "", text, value, "", false, -1);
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

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }


    // region Parcelable Implementation
    @Override
    public int describeContents() {
        // Only ints, strings and a byte are written, so no file descriptors need to be reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This method and the Parcel constructor must keep exactly the same field order and types,
        // or every field after a mismatch is read from the wrong bytes.
        parcel.writeInt(this.type);
        parcel.writeString(this.key);
        parcel.writeString(this.text);
        parcel.writeString(this.value);
        parcel.writeString(this.otherInfo);
        // The flag is written as byte 1 or 0, and the Parcel constructor treats any nonzero byte
        // as true.
        parcel.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.imgRes);
    }

    protected SingleListEntity(Parcel parcel) {
        this.type = parcel.readInt();
        this.key = parcel.readString();
        this.text = parcel.readString();
        this.value = parcel.readString();
        this.otherInfo = parcel.readString();
        this.isSelected = parcel.readByte() != 0;
        this.imgRes = parcel.readInt();
    }

    /**
     * The Android framework uses this static CREATOR to rebuild single instances and arrays when
     * unparceling.
     */
    public static final Creator<SingleListEntity> CREATOR = new Creator<SingleListEntity>() {
        @Override
        public SingleListEntity createFromParcel(Parcel parcel) {
            return new SingleListEntity(parcel);
        }

        @Override
        public SingleListEntity[] newArray(int i) {
            return new SingleListEntity[i];
        }
    };
    // endregion
}
