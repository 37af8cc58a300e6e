/*
 * Wraps a list of UserRelationBean entries under data; the getter returns the stored list itself,
 * not a copy.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.bean.user.UserRelationBean;

import java.util.List;

public class PlantCRelationsRetBean extends BaseRetBean {
    private List<UserRelationBean> data;

    public List<UserRelationBean> getData() {
        return data;
    }

    public void setData(List<UserRelationBean> data) {
        this.data = data;
    }
}
