/*
 * Bundles five parts of a plant's detail (station, finance, metering, creator user and
 * user-or-organisation) using the nested types of PlantDetailRetBean, so values taken from a
 * detail result can be placed into an edit request without conversion. The no-argument constructor
 * leaves every part null so the parts can be filled through setters. The five-argument constructor
 * sets all of them at once.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

import com.draradex.solarmanpro.okhttp.retBean.PlantDetailRetBean;

public class EditPlantReqBean extends BaseReqBean {

    /**
     * Each part holds the reference it is given, because the setters and constructor only assign
     * it. Later changes to the passed object therefore show up in this request.
     */
    private PlantDetailRetBean.StationBean station;
    private PlantDetailRetBean.FinanceBean finance;
    private PlantDetailRetBean.MeteringBean metering;
    private PlantDetailRetBean.CreatorUserBean creatorUser;
    private PlantDetailRetBean.PowerStationUserorOrgBean powerStationUserorOrg;

    public PlantDetailRetBean.StationBean getStation() {
        return station;
    }

    public void setStation(PlantDetailRetBean.StationBean station) {
        this.station = station;
    }

    public PlantDetailRetBean.FinanceBean getFinance() {
        return finance;
    }

    public void setFinance(PlantDetailRetBean.FinanceBean finance) {
        this.finance = finance;
    }

    public PlantDetailRetBean.MeteringBean getMetering() {
        return metering;
    }

    public void setMetering(PlantDetailRetBean.MeteringBean metering) {
        this.metering = metering;
    }

    public PlantDetailRetBean.CreatorUserBean getCreatorUser() {
        return creatorUser;
    }

    public void setCreatorUser(PlantDetailRetBean.CreatorUserBean creatorUser) {
        this.creatorUser = creatorUser;
    }

    public PlantDetailRetBean.PowerStationUserorOrgBean getPowerStationUserorOrg() {
        return powerStationUserorOrg;
    }

    public void setPowerStationUserorOrg(PlantDetailRetBean.PowerStationUserorOrgBean powerStationUserorOrg) {
        this.powerStationUserorOrg = powerStationUserorOrg;
    }

    public EditPlantReqBean() {
    }

    /**
     * Arguments map one to one onto the fields in declaration order. Any of them may be null,
     * since nothing here checks.
     */
    public EditPlantReqBean(PlantDetailRetBean.StationBean station, PlantDetailRetBean.FinanceBean finance,
                            PlantDetailRetBean.MeteringBean metering, PlantDetailRetBean.CreatorUserBean creatorUser, PlantDetailRetBean.PowerStationUserorOrgBean powerStationUserorOrg) {
        this.station = station;
        this.finance = finance;
        this.metering = metering;
        this.creatorUser = creatorUser;
        this.powerStationUserorOrg = powerStationUserorOrg;
    }
}
