/*
 * Holds a meter configuration as audit strings, six CtBean slots ct1 to ct6, four current-ratio
 * strings, device and station ids and a type. Each slot is a nested CtBean with a direction and a
 * purpose. Both classes implement Parcelable: writeToParcel flattens every field in a fixed order,
 * and the protected Parcel constructor, called by CREATOR, reads them back in that same order,
 * with each slot written as a nested Parcelable.
 */
package com.draradex.solarmanpro.bean.device;

import android.os.Parcel;
import android.os.Parcelable;

public class MeterConfigBean implements Parcelable {

    private String createdBy;
    private String createdDate;
    /**
     * The six slots are separate fields rather than a collection, so each one is written and read
     * individually in writeToParcel and the Parcel constructor; any of them may be null.
     */
    private CtBean ct1;
    private CtBean ct2;
    private CtBean ct3;
    private CtBean ct4;
    private CtBean ct5;
    private CtBean ct6;
    /**
     * Ratios are kept as strings and never parsed here, so whatever format the source used is
     * carried through unchanged.
     */
    private String currentRatioIn;
    private String currentRatioIn2;
    private String currentRatioOut;
    private String currentRatioOut2;
    private String deviceId;
    private String lastModifiedBy;
    private String lastModifiedDate;
    private String stationId;
    private String type;

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public CtBean getCt1() {
        return ct1;
    }

    public void setCt1(CtBean ct1) {
        this.ct1 = ct1;
    }

    public CtBean getCt2() {
        return ct2;
    }

    public void setCt2(CtBean ct2) {
        this.ct2 = ct2;
    }

    public CtBean getCt3() {
        return ct3;
    }

    public void setCt3(CtBean ct3) {
        this.ct3 = ct3;
    }

    public CtBean getCt4() {
        return ct4;
    }

    public void setCt4(CtBean ct4) {
        this.ct4 = ct4;
    }

    public CtBean getCt5() {
        return ct5;
    }

    public void setCt5(CtBean ct5) {
        this.ct5 = ct5;
    }

    public CtBean getCt6() {
        return ct6;
    }

    public void setCt6(CtBean ct6) {
        this.ct6 = ct6;
    }

    public String getCurrentRatioIn() {
        return currentRatioIn;
    }

    public void setCurrentRatioIn(String currentRatioIn) {
        this.currentRatioIn = currentRatioIn;
    }

    public String getCurrentRatioIn2() {
        return currentRatioIn2;
    }

    public void setCurrentRatioIn2(String currentRatioIn2) {
        this.currentRatioIn2 = currentRatioIn2;
    }

    public String getCurrentRatioOut() {
        return currentRatioOut;
    }

    public void setCurrentRatioOut(String currentRatioOut) {
        this.currentRatioOut = currentRatioOut;
    }

    public String getCurrentRatioOut2() {
        return currentRatioOut2;
    }

    public void setCurrentRatioOut2(String currentRatioOut2) {
        this.currentRatioOut2 = currentRatioOut2;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Settings for one slot. It is parcelled on its own by writing direction then purpose, and is
     * nested inside MeterConfigBean through writeParcelable.
     */
    public static class CtBean implements Parcelable {
        private String direction;
        private String purpose;

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public CtBean(String direction, String purpose) {
            this.direction = direction;
            this.purpose = purpose;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Direction must stay first and purpose second to match the reads in the Parcel
            // constructor below.
            dest.writeString(this.direction);
            dest.writeString(this.purpose);
        }

        /**
         * Leaves direction and purpose null.
         */
        public CtBean() {
        }

        protected CtBean(Parcel in) {
            this.direction = in.readString();
            this.purpose = in.readString();
        }

        /**
         * Needed by readParcelable in MeterConfigBean to rebuild a slot from the class name
         * written by writeParcelable.
         */
        public static final Creator<CtBean> CREATOR = new Creator<CtBean>() {
            @Override
            public CtBean createFromParcel(Parcel source) {
                return new CtBean(source);
            }

            @Override
            public CtBean[] newArray(int size) {
                return new CtBean[size];
            }
        };
    }


    /**
     * Returns the same static CREATOR instance defined at the bottom of the class.
     */
    public static Creator<MeterConfigBean> getCREATOR() {
        return CREATOR;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The order is fixed: two audit strings, ct1 to ct6, the four ratios, deviceId, the two
     * last-modified strings, stationId, then type. The Parcel constructor reads exactly this
     * sequence, so inserting, removing or reordering a line on only one side shifts every later
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createdBy);
        dest.writeString(this.createdDate);
        // writeParcelable records the slot's class name before its contents and writes a null
        // marker for a null slot, so empty slots come back as null rather than failing.
        dest.writeParcelable(this.ct1, flags);
        dest.writeParcelable(this.ct2, flags);
        dest.writeParcelable(this.ct3, flags);
        dest.writeParcelable(this.ct4, flags);
        dest.writeParcelable(this.ct5, flags);
        dest.writeParcelable(this.ct6, flags);
        dest.writeString(this.currentRatioIn);
        dest.writeString(this.currentRatioIn2);
        dest.writeString(this.currentRatioOut);
        dest.writeString(this.currentRatioOut2);
        dest.writeString(this.deviceId);
        dest.writeString(this.lastModifiedBy);
        dest.writeString(this.lastModifiedDate);
        dest.writeString(this.stationId);
        dest.writeString(this.type);
    }

    /**
     * Leaves every field null, including all six slots.
     */
    public MeterConfigBean() {
    }

    protected MeterConfigBean(Parcel in) {
        this.createdBy = in.readString();
        this.createdDate = in.readString();
        // The CtBean class loader lets readParcelable resolve the class name written for each
        // slot; a slot written as null is read back as null.
        this.ct1 = in.readParcelable(CtBean.class.getClassLoader());
        this.ct2 = in.readParcelable(CtBean.class.getClassLoader());
        this.ct3 = in.readParcelable(CtBean.class.getClassLoader());
        this.ct4 = in.readParcelable(CtBean.class.getClassLoader());
        this.ct5 = in.readParcelable(CtBean.class.getClassLoader());
        this.ct6 = in.readParcelable(CtBean.class.getClassLoader());
        this.currentRatioIn = in.readString();
        this.currentRatioIn2 = in.readString();
        this.currentRatioOut = in.readString();
        this.currentRatioOut2 = in.readString();
        this.deviceId = in.readString();
        this.lastModifiedBy = in.readString();
        this.lastModifiedDate = in.readString();
        this.stationId = in.readString();
        this.type = in.readString();
    }

    /**
     * Android calls createFromParcel when unparcelling, and it delegates to the protected
     * constructor above.
     */
    public static final Creator<MeterConfigBean> CREATOR = new Creator<MeterConfigBean>() {
        @Override
        public MeterConfigBean createFromParcel(Parcel source) {
            return new MeterConfigBean(source);
        }

        @Override
        public MeterConfigBean[] newArray(int size) {
            return new MeterConfigBean[size];
        }
    };
}
