/*
 * Holds one maintenance record and implements Parcelable so Android can pass it between
 * components. Plain accessors read and write the fields; writeToParcel flattens them in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Device entries nest as DeviceDetailListBean, which relies on DeviceBaseBean for its own
 * parcelling. Only fields declared in this class are parcelled, so BaseRetBean's message is null
 * on an unparcelled copy.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import android.os.Parcel;
import android.os.Parcelable;

import com.draradex.solarmanpro.bean.device.DeviceBaseBean;

import java.util.ArrayList;
import java.util.List;

public class MaintainRecordInfoRetBean extends BaseRetBean implements Parcelable {
    /**
     * Hides BaseRetBean's private code, so getCode and setCode here override the base accessors
     * and the parcelled code is this field.
     */
    private String code;
    private String content;
    private String createdByName;
    /**
     * Boxed Long so an absent date stays null; that is why the parcel uses writeValue and
     * readValue, which keep null, instead of writeLong.
     */
    private Long createdDate;
    private List<MaintainRecordInfoRetBean.DeviceDetailListBean> deviceDetailList;
    private Long lastModifiedDate;
    private String name;
    private List<String> objectNameList;
    private String objectType;
    /**
     * Ids are boxed Longs written with writeList, which tags each element's type, unlike the
     * string lists, which use writeStringList.
     */
    private List<Long> personIds;
    private List<String> personNames;
    private List<String> personPhotos;
    private String remarks;
    private String systemType;
    private String systemTypeId;
    private String systemTypeName;
    private Long time;
    private String timezone;

    public MaintainRecordInfoRetBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public List<MaintainRecordInfoRetBean.DeviceDetailListBean> getDeviceDetailList() {
        return deviceDetailList;
    }

    public void setDeviceDetailList(List<MaintainRecordInfoRetBean.DeviceDetailListBean> deviceDetailList) {
        this.deviceDetailList = deviceDetailList;
    }

    public Long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getObjectNameList() {
        return objectNameList;
    }

    public void setObjectNameList(List<String> objectNameList) {
        this.objectNameList = objectNameList;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public List<Long> getPersonIds() {
        return personIds;
    }

    public void setPersonIds(List<Long> personIds) {
        this.personIds = personIds;
    }

    public List<String> getPersonNames() {
        return personNames;
    }

    public void setPersonNames(List<String> personNames) {
        this.personNames = personNames;
    }

    public List<String> getPersonPhotos() {
        return personPhotos;
    }

    public void setPersonPhotos(List<String> personPhotos) {
        this.personPhotos = personPhotos;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public String getSystemTypeId() {
        return systemTypeId;
    }

    public void setSystemTypeId(String systemTypeId) {
        this.systemTypeId = systemTypeId;
    }

    public String getSystemTypeName() {
        return systemTypeName;
    }

    public void setSystemTypeName(String systemTypeName) {
        this.systemTypeName = systemTypeName;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the format: the Parcel constructor must read the same
        // fields in the same order, so a new field goes at the same position in both, or every
        // later field is read from the wrong place.
        dest.writeString(this.code);
        dest.writeString(this.content);
        dest.writeString(this.createdByName);
        dest.writeValue(this.createdDate);
        // writeTypedList writes each element through its own writeToParcel, which
        // DeviceDetailListBean inherits from DeviceBaseBean.
        dest.writeTypedList(this.deviceDetailList);
        dest.writeValue(this.lastModifiedDate);
        dest.writeString(this.name);
        dest.writeStringList(this.objectNameList);
        dest.writeString(this.objectType);
        dest.writeList(this.personIds);
        dest.writeStringList(this.personNames);
        dest.writeStringList(this.personPhotos);
        dest.writeString(this.remarks);
        dest.writeString(this.systemType);
        dest.writeString(this.systemTypeId);
        dest.writeString(this.systemTypeName);
        dest.writeValue(this.time);
        dest.writeString(this.timezone);
    }

    /**
     * Mirror of writeToParcel, field for field; CREATOR calls it when Android rebuilds the object.
     */
    protected MaintainRecordInfoRetBean(Parcel in) {
        this.code = in.readString();
        this.content = in.readString();
        this.createdByName = in.readString();
        // readValue returns Object, so the cast to Long is needed; a null written by writeValue
        // comes back as null.
        this.createdDate = (Long) in.readValue(Long.class.getClassLoader());
        // Uses the nested class's CREATOR, so entries come back as DeviceDetailListBean, matching
        // what writeTypedList wrote.
        this.deviceDetailList = in.createTypedArrayList(MaintainRecordInfoRetBean.DeviceDetailListBean.CREATOR);
        this.lastModifiedDate = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.objectNameList = in.createStringArrayList();
        this.objectType = in.readString();
        // A fresh list is created first because readList fills an existing list rather than
        // returning one, so personIds is never null after unparcelling.
        this.personIds = new ArrayList<>();
        in.readList(this.personIds, Long.class.getClassLoader());
        this.personNames = in.createStringArrayList();
        this.personPhotos = in.createStringArrayList();
        this.remarks = in.readString();
        this.systemType = in.readString();
        this.systemTypeId = in.readString();
        this.systemTypeName = in.readString();
        this.time = (Long) in.readValue(Long.class.getClassLoader());
        this.timezone = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object; newArray only sizes the
     * array and leaves its slots null.
     */
    public static final Creator<MaintainRecordInfoRetBean> CREATOR = new Creator<MaintainRecordInfoRetBean>() {
        @Override
        public MaintainRecordInfoRetBean createFromParcel(Parcel source) {
            return new MaintainRecordInfoRetBean(source);
        }

        @Override
        public MaintainRecordInfoRetBean[] newArray(int size) {
            return new MaintainRecordInfoRetBean[size];
        }
    };

    /**
     * Reuses DeviceBaseBean's fields and parcelling and adds only constructors and its own
     * CREATOR, so createTypedArrayList produces this type rather than the base one.
     */
    public static class DeviceDetailListBean extends DeviceBaseBean {

        public DeviceDetailListBean() {
        }

        public DeviceDetailListBean(String id, String type, String name, String serialNumber) {
            super(id, type, name, serialNumber);
        }

        /**
         * Reads entirely through DeviceBaseBean's Parcel constructor, since this class adds no
         * fields.
         */
        protected DeviceDetailListBean(Parcel in) {
            super(in);
        }

        public static final Creator<DeviceDetailListBean> CREATOR = new Creator<DeviceDetailListBean>() {
            @Override
            public DeviceDetailListBean createFromParcel(Parcel source) {
                return new DeviceDetailListBean(source);
            }

            @Override
            public DeviceDetailListBean[] newArray(int size) {
                return new DeviceDetailListBean[size];
            }
        };
    }
}
