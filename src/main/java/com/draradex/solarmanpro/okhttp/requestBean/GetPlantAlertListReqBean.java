/*
 * Collects the filters of a plant alert list query (time range, language, name, type, a single
 * plant id, and lists of device, group and plant ids, levels and influence codes) and makes them
 * Parcelable. Every short constructor funnels into the eleven-argument one, passing null for
 * whatever it does not take. The parcel writer and the reading constructor must walk the fields in
 * the same order.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GetPlantAlertListReqBean extends BaseReqBean implements Parcelable {

    /**
     * The time bounds are boxed Longs, so either end can be left null. Nothing here checks that
     * startTime comes before endTime.
     */
    private Long endTime;
    private String language;
    private String name;
    private Long startTime;
    private Integer type;
    private Long plantId;
    private List<Long> deviceIdList;
    private List<Long> groupIdList; //告警组ID
    private List<Long> plantIdList; // 电站id
    /**
     * 列表-级别
     */
    private List<Integer> levelList;
    /**
     * 列表-影响范围
     */
    private List<Integer> influenceList;

    public GetPlantAlertListReqBean(String language) {
        this(language, null, null, null, null, null, null, null, null, null, null);
    }

    public GetPlantAlertListReqBean(String language, Long startTime, Long endTime) {
        this(language, startTime, endTime, null, null, null, null, null, null, null, null);
    }

    /**
     * A literal null as the fourth argument matches both this overload and the one taking a Long
     * plantId, so such a call must cast the null to pick one.
     */
    public GetPlantAlertListReqBean(String language, Long startTime, Long endTime, String name) {
        this(language, startTime, endTime, null, null, name, null, null, null, null, null);
    }

    /**
     * Delegates to the five-argument form with a null name, so only language, the times and
     * plantId are set.
     */
    public GetPlantAlertListReqBean(String language, Long startTime, Long endTime, Long plantId) {
        this(language, startTime, endTime, plantId, null);
    }

    public GetPlantAlertListReqBean(String language, Long startTime, Long endTime, Long plantId, String name) {
        this(language, startTime, endTime, plantId, null, name, null, null, null, null, null);
    }

    /**
     * The parameter order differs from the field order: name comes sixth, after plantIdList, and
     * type comes ninth. For example, the four-argument name overload passes (language, start, end,
     * null, null, name, ...), so its name lands in the sixth position. Lists are stored as given,
     * not copied.
     */
    public GetPlantAlertListReqBean(String language, Long startTime, Long endTime, Long plantId, List<Long> plantIdList,
                                    String name, List<Integer> levelList,
                                    List<Integer> influenceList, Integer type, List<Long> deviceIdList, List<Long> groupIdList) {
        this.endTime = endTime;
        this.language = language;
        this.name = name;
        this.startTime = startTime;
        this.type = type;
        this.plantId = plantId;
        this.levelList = levelList;
        this.influenceList = influenceList;
        this.deviceIdList = deviceIdList;
        this.groupIdList = groupIdList;
        this.plantIdList = plantIdList;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public List<Long> getDeviceIdList() {
        return deviceIdList;
    }

    public void setDeviceIdList(List<Long> deviceIdList) {
        this.deviceIdList = deviceIdList;
    }

    public List<Long> getGroupIdList() {
        return groupIdList;
    }

    public void setGroupIdList(List<Long> groupIdList) {
        this.groupIdList = groupIdList;
    }

    public List<Long> getPlantIdList() {
        return plantIdList;
    }

    public void setPlantIdList(List<Long> plantIdList) {
        this.plantIdList = plantIdList;
    }

    public Long getPlantId() {
        return plantId;
    }

    public void setPlantId(Long plantId) {
        this.plantId = plantId;
    }

    public List<Integer> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<Integer> levelList) {
        this.levelList = levelList;
    }

    public List<Integer> getInfluenceList() {
        return influenceList;
    }

    public void setInfluenceList(List<Integer> influenceList) {
        this.influenceList = influenceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout is endTime, language, name, startTime, type, plantId, then the five lists.
        // The nullable boxed numbers go through writeValue so a null is tagged and restored. The
        // lists go through writeList, which tags each element with its type.
        dest.writeValue(this.endTime);
        dest.writeString(this.language);
        dest.writeString(this.name);
        dest.writeValue(this.startTime);
        dest.writeValue(this.type);
        dest.writeValue(this.plantId);
        dest.writeList(this.deviceIdList);
        dest.writeList(this.groupIdList);
        dest.writeList(this.plantIdList);
        dest.writeList(this.levelList);
        dest.writeList(this.influenceList);
    }

    /**
     * Must mirror writeToParcel step for step; reading one field out of order shifts every later
     * value.
     */
    protected GetPlantAlertListReqBean(Parcel in) {
        this.endTime = (Long) in.readValue(Long.class.getClassLoader());
        this.language = in.readString();
        this.name = in.readString();
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.plantId = (Long) in.readValue(Long.class.getClassLoader());
        // Each list is allocated before readList fills it, so a list written as null is restored
        // as an empty list, not null. Code that tests these lists for null sees a difference after
        // parceling.
        this.deviceIdList = new ArrayList<Long>();
        in.readList(this.deviceIdList, Long.class.getClassLoader());
        this.groupIdList = new ArrayList<Long>();
        in.readList(this.groupIdList, Long.class.getClassLoader());
        this.plantIdList = new ArrayList<Long>();
        in.readList(this.plantIdList, Long.class.getClassLoader());
        this.levelList = new ArrayList<Integer>();
        in.readList(this.levelList, Integer.class.getClassLoader());
        this.influenceList = new ArrayList<Integer>();
        in.readList(this.influenceList, Integer.class.getClassLoader());
    }

    /**
     * Framework hook that rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<GetPlantAlertListReqBean> CREATOR = new Parcelable.Creator<GetPlantAlertListReqBean>() {

        @Override
        public GetPlantAlertListReqBean createFromParcel(Parcel source) {
            return new GetPlantAlertListReqBean(source);
        }

        @Override
        public GetPlantAlertListReqBean[] newArray(int size) {
            return new GetPlantAlertListReqBean[size];
        }
    };
}
