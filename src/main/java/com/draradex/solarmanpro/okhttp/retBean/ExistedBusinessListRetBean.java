/*
 * Wraps a list of OrgInfoDtoBean under data; the getter hands back the stored list itself, null
 * until set.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.bean.user.OrgInfoDtoBean;

import java.util.List;

public class ExistedBusinessListRetBean extends BaseRetBean {
    private List<OrgInfoDtoBean> data;

    public List<OrgInfoDtoBean> getData() {
        return data;
    }

    public void setData(List<OrgInfoDtoBean> data) {
        this.data = data;
    }
}
