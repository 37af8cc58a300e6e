/*
 * Holds a plant's pictures as DataBean rows of five strings. The rows implement Android's
 * Parcelable so they can be put in an Intent or Bundle and rebuilt on the other side.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PlantPictureListRetBean extends BaseRetBean {
    private List<PlantPictureListRetBean.DataBean> data;

    public List<PlantPictureListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<PlantPictureListRetBean.DataBean> data) {
        this.data = data;
    }

    /**
     * Parcelable lets a row pass between Android components without the rest of this response.
     */
    public static class DataBean implements Parcelable {
        private String description;
        private String id;
        private String name;
        private String url;
        private String powerStationId;

        /**
         * The empty constructor creates a blank row with every field null, for code that fills it
         * through the setters.
         */
        public DataBean() {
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPowerStationId() {
            return powerStationId;
        }

        public void setPowerStationId(String powerStationId) {
            this.powerStationId = powerStationId;
        }

        @Override
        public int describeContents() {
            // Zero says the parcel holds no file descriptors, which is true because every field is
            // a string.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is description, id, name, url, powerStationId; adding or moving a
            // field here without the same change in DataBean(Parcel) shifts every later value into
            // the wrong field.
            dest.writeString(this.description);
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.url);
            dest.writeString(this.powerStationId);
        }

        /**
         * Reads in exactly the write order; readString returns null for a null that was written,
         * so null fields survive the round trip.
         */
        protected DataBean(Parcel in) {
            this.description = in.readString();
            this.id = in.readString();
            this.name = in.readString();
            this.url = in.readString();
            this.powerStationId = in.readString();
        }

        /**
         * Android looks up a public static field named CREATOR to rebuild parcelled rows, so it
         * must keep this name and type.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Gives Android a typed array of the requested size with null slots, for
                // unparcelling arrays of rows.
                return new DataBean[size];
            }
        };
    }
}
