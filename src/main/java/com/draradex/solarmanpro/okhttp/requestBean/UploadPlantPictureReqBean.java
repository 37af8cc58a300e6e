package com.draradex.solarmanpro.okhttp.requestBean;

import java.io.Serializable;

public class UploadPlantPictureReqBean extends BaseReqBean implements Serializable {
    private String description;
    private String id;
    private String name;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
