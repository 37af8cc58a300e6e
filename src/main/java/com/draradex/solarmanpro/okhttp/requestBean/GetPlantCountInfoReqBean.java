/*
 * Holds the filters of a plant count query: a region, a tag id and a following value kept as a
 * string. Both short constructors create a fresh PlantRegionBean, so instances never share one.
 * They also set tagId to an empty string rather than null, while following stays null unless it is
 * passed.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

import com.draradex.solarmanpro.bean.plant.PlantRegionBean;

public class GetPlantCountInfoReqBean extends BaseReqBean {

    private PlantRegionBean region;
    private String tagId;
    private String following;

    public GetPlantCountInfoReqBean() {
        this(new PlantRegionBean(), "", null);
    }

    public GetPlantCountInfoReqBean(String following) {
        this(new PlantRegionBean(), "", following);
    }

    public GetPlantCountInfoReqBean(PlantRegionBean region, String tagId, String following) {
        this.region = region;
        this.tagId = tagId;
        this.following = following;
    }

    public PlantRegionBean getRegion() {
        return region;
    }

    public void setRegion(PlantRegionBean region) {
        this.region = region;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getFollowing() {
        return following;
    }

    public void setFollowing(String following) {
        this.following = following;
    }

}
