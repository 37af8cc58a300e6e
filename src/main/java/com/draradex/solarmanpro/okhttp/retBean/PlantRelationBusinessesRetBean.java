/*
 * Holds the businesses linked to a plant as a list of BusinessRelationBean, which is null until
 * set and stored as given.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.bean.user.BusinessRelationBean;

import java.util.List;

public class PlantRelationBusinessesRetBean extends BaseRetBean {
    private List<BusinessRelationBean> data;

    public List<BusinessRelationBean> getData() {
        return data;
    }

    public void setData(List<BusinessRelationBean> data) {
        this.data = data;
    }
}
