/*
 * Describes a plant picture by station id, title, description, url and an optional id, and can
 * travel between Android components as a Parcelable. The four-argument constructor leaves id null,
 * while the five-argument one sets it. writeToParcel and the Parcel constructor move all five
 * strings in one fixed order, and the name accessors share the title field.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The picture's name is its title: getName reads the title, which is what the app sends.
 */
public class UploadPlantPictureReqBean extends BaseReqBean implements Parcelable {
    private String description;
    private String id;
    private String powerStationId;
    private String url;
    private String title;

    public UploadPlantPictureReqBean(String powerStationId, String title, String description, String url) {
        this.powerStationId = powerStationId;
        this.title = title;
        this.description = description;
        this.url = url;
    }

    public UploadPlantPictureReqBean(String id, String powerStationId, String title, String description, String url) {
        this.id = id;
        this.powerStationId = powerStationId;
        this.title = title;
        this.description = description;
        this.url = url;
    }

    public UploadPlantPictureReqBean() {
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Excluded from fastjson serialization, so the title is written only once, through getTitle,
     * rather than also under a name key.
     */
    @JSONField(serialize = false)
    public String getName() {
        return title;
    }

    /**
     * Writes into title, so setName and setTitle overwrite each other: after setName("Roof"),
     * getTitle() returns "Roof".
     */
    public void setName(String name) {
        this.title = name;
    }

    public String getPowerStationId() {
        return powerStationId;
    }

    public void setPowerStationId(String powerStationId) {
        this.powerStationId = powerStationId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeString(this.powerStationId);
        dest.writeString(this.url);
        dest.writeString(this.title);
    }

    protected UploadPlantPictureReqBean(Parcel in) {
        this.description = in.readString();
        this.id = in.readString();
        this.powerStationId = in.readString();
        this.url = in.readString();
        this.title = in.readString();
    }

    /**
     * Lets Android rebuild the bean from a Parcel through the protected constructor and create
     * typed arrays for it.
     */
    public static final Creator<UploadPlantPictureReqBean> CREATOR = new Creator<UploadPlantPictureReqBean>() {
        @Override
        public UploadPlantPictureReqBean createFromParcel(Parcel source) {
            return new UploadPlantPictureReqBean(source);
        }

        @Override
        public UploadPlantPictureReqBean[] newArray(int size) {
            return new UploadPlantPictureReqBean[size];
        }
    };
}
