/*
 * Holds the filters of a plant list query, including capacity bounds, status filters, a region, id
 * lists and external relationship ids, and is Parcelable together with its nested
 * ExternalRelationshipBean. Constructors chain downward. The no-argument and name forms call the
 * thirteen-argument one with a new region and three new empty lists. The thirteen-argument form
 * then calls the fifteen-argument one with relatedPersonIds and externalRelationship set to null.
 * The parcel writer and the Parcel constructor must list the fields in the same order.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

import android.os.Parcel;
import android.os.Parcelable;

import com.draradex.solarmanpro.bean.plant.PlantRegionBean;

import java.util.ArrayList;
import java.util.List;

public class GetPlantListReqBean extends BaseReqBean implements Parcelable {

    private String following;//项目关注
    private String gridInterconnectionType;//并网方式
    /**
     * The capacity bounds are strings, so nothing here parses them or checks that the minimum is
     * not above the maximum.
     */
    private String maxInstalledCapacity;//装机容量
    private String minInstalledCapacity;
    private String name;
    private String networkStatus;//通讯状态
    private String operating;//运营状态
    private PlantRegionBean region;//区域
    private String type;//电站类型
    private String warningStatus;//告警状态
    /**
     * Two id lists hold strings and tagIds holds Longs, which decides which Parcel calls handle
     * each list below.
     */
    private List<String> relatedUserIds;//电站用户关系
    private List<String> stationIds;//电站ID
    private List<Long> tagIds;//标签ID
    /**
     * Unlike the id lists above, relatedPersonIds is a single string.
     */
    private String relatedPersonIds;
    private ExternalRelationshipBean externalRelationship;


    /**
     * Gives a request with no filters set but with a non-null region and non-null lists, so
     * callers can add to the lists without a null check. relatedPersonIds and externalRelationship
     * are still null.
     */
    public GetPlantListReqBean() {
        this(null, null, null, null, null,
                null, null, new PlantRegionBean(), null, null,
                new ArrayList<String>(), new ArrayList<String>(), new ArrayList<Long>());
    }

    /**
     * Same defaults as the no-argument form, with only name filled in.
     */
    public GetPlantListReqBean(String name) {
        this(null, null, null, null, name,
                null, null, new PlantRegionBean(), null, null,
                new ArrayList<String>(), new ArrayList<String>(), new ArrayList<Long>());
    }

    /**
     * Forwards null for relatedPersonIds and externalRelationship.
     */
    public GetPlantListReqBean(String following, String gridInterconnectionType, String maxInstalledCapacity, String minInstalledCapacity,
                               String name, String networkStatus,
                               String operating, PlantRegionBean region, String type, String warningStatus,
                               List<String> relatedUserIds, List<String> stationIds, List<Long> tagIds
    ) {
        this(following, gridInterconnectionType, maxInstalledCapacity, minInstalledCapacity,
                name, networkStatus,
                operating, region, type, warningStatus,
                relatedUserIds, stationIds, tagIds,
                null, null);
    }


    /**
     * Stores every argument as given, lists included, so the caller and this object share the same
     * list instances.
     */
    public GetPlantListReqBean(String following, String gridInterconnectionType, String maxInstalledCapacity, String minInstalledCapacity,
                               String name, String networkStatus,
                               String operating, PlantRegionBean region, String type, String warningStatus,
                               List<String> relatedUserIds, List<String> stationIds, List<Long> tagIds,
                               String relatedPersonIds, ExternalRelationshipBean externalRelationship) {
        this.following = following;
        this.gridInterconnectionType = gridInterconnectionType;
        this.maxInstalledCapacity = maxInstalledCapacity;
        this.minInstalledCapacity = minInstalledCapacity;
        this.name = name;
        this.networkStatus = networkStatus;
        this.operating = operating;
        this.region = region;
        this.type = type;
        this.warningStatus = warningStatus;
        this.relatedUserIds = relatedUserIds;
        this.stationIds = stationIds;
        this.tagIds = tagIds;
        this.relatedPersonIds = relatedPersonIds;
        this.externalRelationship = externalRelationship;
    }

    /**
     * Returns the stored string, which is null when the object was built through the short
     * constructors.
     */
    public String isFollowing() {
        return following;
    }

    public void setFollowing(String following) {
        this.following = following;
    }

    public String getGridInterconnectionType() {
        return gridInterconnectionType;
    }

    public void setGridInterconnectionType(String gridInterconnectionType) {
        this.gridInterconnectionType = gridInterconnectionType;
    }

    public String getMaxInstalledCapacity() {
        return maxInstalledCapacity;
    }

    public void setMaxInstalledCapacity(String maxInstalledCapacity) {
        this.maxInstalledCapacity = maxInstalledCapacity;
    }

    public String getMinInstalledCapacity() {
        return minInstalledCapacity;
    }

    public void setMinInstalledCapacity(String minInstalledCapacity) {
        this.minInstalledCapacity = minInstalledCapacity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNetworkStatus() {
        return networkStatus;
    }

    public void setNetworkStatus(String networkStatus) {
        this.networkStatus = networkStatus;
    }

    public String isOperating() {
        return operating;
    }

    public void setOperating(String operating) {
        this.operating = operating;
    }

    public PlantRegionBean getRegion() {
        return region;
    }

    public void setRegion(PlantRegionBean region) {
        this.region = region;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWarningStatus() {
        return warningStatus;
    }

    public void setWarningStatus(String warningStatus) {
        this.warningStatus = warningStatus;
    }


    public List<String> getRelatedUserIds() {
        return relatedUserIds;
    }

    public void setRelatedUserIds(List<String> relatedUserIds) {
        this.relatedUserIds = relatedUserIds;
    }

    public List<String> getStationIds() {
        return stationIds;
    }

    public void setStationIds(List<String> stationIds) {
        this.stationIds = stationIds;
    }

    public List<Long> getTagIds() {
        return tagIds;
    }

    public void setTagIds(List<Long> tagIds) {
        this.tagIds = tagIds;
    }

    public String getRelatedPersonIds() {
        return relatedPersonIds;
    }

    public void setRelatedPersonIds(String relatedPersonIds) {
        this.relatedPersonIds = relatedPersonIds;
    }

    public ExternalRelationshipBean getExternalRelationship() {
        return externalRelationship;
    }

    public void setExternalRelationship(ExternalRelationshipBean externalRelationship) {
        this.externalRelationship = externalRelationship;
    }

    /**
     * Groups two lists of Long ids as one object. The no-argument constructor leaves both lists
     * null.
     */
    public static class ExternalRelationshipBean implements Parcelable {
        private List<Long> externalUserEntityRelIdList;
        private List<Long> externalCompanyEntityRelIdList;

        public ExternalRelationshipBean() {
            this(null, null);
        }

        public ExternalRelationshipBean(List<Long> externalUserEntityRelIdList, List<Long> externalCompanyEntityRelIdList) {
            this.externalUserEntityRelIdList = externalUserEntityRelIdList;
            this.externalCompanyEntityRelIdList = externalCompanyEntityRelIdList;
        }

        public List<Long> getExternalUserEntityRelIdList() {
            return externalUserEntityRelIdList;
        }

        public void setExternalUserEntityRelIdList(List<Long> externalUserEntityRelIdList) {
            this.externalUserEntityRelIdList = externalUserEntityRelIdList;
        }

        public List<Long> getExternalCompanyEntityRelIdList() {
            return externalCompanyEntityRelIdList;
        }

        public void setExternalCompanyEntityRelIdList(List<Long> externalCompanyEntityRelIdList) {
            this.externalCompanyEntityRelIdList = externalCompanyEntityRelIdList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written with writeList, so each element carries a type tag and is read back as a
            // Long.
            dest.writeList(this.externalUserEntityRelIdList);
            dest.writeList(this.externalCompanyEntityRelIdList);
        }

        /**
         * Allocates each list before reading, so a list written as null comes back empty instead
         * of null.
         */
        protected ExternalRelationshipBean(Parcel in) {
            this.externalUserEntityRelIdList = new ArrayList<Long>();
            in.readList(this.externalUserEntityRelIdList, Long.class.getClassLoader());
            this.externalCompanyEntityRelIdList = new ArrayList<Long>();
            in.readList(this.externalCompanyEntityRelIdList, Long.class.getClassLoader());
        }

        public static final Creator<ExternalRelationshipBean> CREATOR = new Creator<ExternalRelationshipBean>() {
            @Override
            public ExternalRelationshipBean createFromParcel(Parcel source) {
                return new ExternalRelationshipBean(source);
            }

            @Override
            public ExternalRelationshipBean[] newArray(int size) {
                return new ExternalRelationshipBean[size];
            }
        };
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout is seven strings, region, type and warningStatus, two string lists,
        // tagIds, relatedPersonIds, then externalRelationship. Nested objects go through
        // writeParcelable, which records their class name so readParcelable can find their
        // CREATOR. A null nested object is written as a null marker.
        dest.writeString(this.following);
        dest.writeString(this.gridInterconnectionType);
        dest.writeString(this.maxInstalledCapacity);
        dest.writeString(this.minInstalledCapacity);
        dest.writeString(this.name);
        dest.writeString(this.networkStatus);
        dest.writeString(this.operating);
        dest.writeParcelable(this.region, flags);
        dest.writeString(this.type);
        dest.writeString(this.warningStatus);
        // writeStringList pairs with createStringArrayList below, which returns null for a list
        // written as null. tagIds, by contrast, is written with writeList and read into a
        // preallocated list, so it comes back empty when it was null.
        dest.writeStringList(this.relatedUserIds);
        dest.writeStringList(this.stationIds);
        dest.writeList(this.tagIds);
        dest.writeString(this.relatedPersonIds);
        dest.writeParcelable(this.externalRelationship, flags);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; any field added there must be added here at
     * the same position.
     */
    protected GetPlantListReqBean(Parcel in) {
        this.following = in.readString();
        this.gridInterconnectionType = in.readString();
        this.maxInstalledCapacity = in.readString();
        this.minInstalledCapacity = in.readString();
        this.name = in.readString();
        this.networkStatus = in.readString();
        this.operating = in.readString();
        // The class loader passed must be able to load the nested type, so PlantRegionBean's own
        // loader is used.
        this.region = in.readParcelable(PlantRegionBean.class.getClassLoader());
        this.type = in.readString();
        this.warningStatus = in.readString();
        this.relatedUserIds = in.createStringArrayList();
        this.stationIds = in.createStringArrayList();
        this.tagIds = new ArrayList<Long>();
        in.readList(this.tagIds, Long.class.getClassLoader());
        this.relatedPersonIds = in.readString();
        // A null externalRelationship is restored as null, since writeParcelable wrote a null
        // marker for it.
        this.externalRelationship = in.readParcelable(ExternalRelationshipBean.class.getClassLoader());
    }

    /**
     * Entry point the framework uses to rebuild this request from a Parcel.
     */
    public static final Parcelable.Creator<GetPlantListReqBean> CREATOR = new Parcelable.Creator<GetPlantListReqBean>() {
        @Override
        public GetPlantListReqBean createFromParcel(Parcel source) {
            return new GetPlantListReqBean(source);
        }

        @Override
        public GetPlantListReqBean[] newArray(int size) {
            return new GetPlantListReqBean[size];
        }
    };
}
