/*
 * Parcelable filter option that can be passed between screens. The constructors fill the fields
 * for the different kinds of filter, and writeToParcel and the Parcel constructor copy all six
 * fields in one fixed order, so an option survives being put into an Intent or a Bundle.
 */
package com.draradex.solarmanpro.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice in a list filter: its tab type, text, the key sent to the server and whether it is ticked; isAdd marks a tab added at run time.
 */
public class ListConditionFilterEntity implements Parcelable {
    private int type;
    private String text;
    private String key;
    /**
     * value is an extra string beside key; the four-argument constructor leaves it null.
     */
    private String value;
    private boolean checked;
    /**
     * False unless the six-argument constructor or setAdd sets it.
     */
    private boolean isAdd;

    public ListConditionFilterEntity() {
    }

    public ListConditionFilterEntity(int type, String text, String key, String value, boolean checked) {
        this.type = type;
        this.text = text;
        this.key = key;
        this.value = value;
        this.checked = checked;
    }

    public ListConditionFilterEntity(int type, String text, String key, boolean checked) {
        this.type = type;
        this.text = text;
        this.key = key;
        this.checked = checked;
    }

    public ListConditionFilterEntity(int type, String text, String key, String value, boolean checked, boolean isAdd) {
        this.type = type;
        this.text = text;
        this.key = key;
        this.value = value;
        this.checked = checked;
        this.isAdd = isAdd;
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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the reads in the Parcel constructor exactly; a new field
        // has to be added at the same place in both.
        dest.writeInt(this.type);
        dest.writeString(this.text);
        dest.writeString(this.key);
        dest.writeString(this.value);
        // Each boolean travels as one byte, 1 for true and 0 for false; reading treats any
        // non-zero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdd ? (byte) 1 : (byte) 0);
    }

    protected ListConditionFilterEntity(Parcel in) {
        this.type = in.readInt();
        this.text = in.readString();
        this.key = in.readString();
        this.value = in.readString();
        this.checked = in.readByte() != 0;
        this.isAdd = in.readByte() != 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances, for example from a list
     * in an Intent extra; newArray supplies typed arrays for that.
     */
    public static final Creator<ListConditionFilterEntity> CREATOR = new Creator<ListConditionFilterEntity>() {
        @Override
        public ListConditionFilterEntity createFromParcel(Parcel source) {
            return new ListConditionFilterEntity(source);
        }

        @Override
        public ListConditionFilterEntity[] newArray(int size) {
            return new ListConditionFilterEntity[size];
        }
    };
}
