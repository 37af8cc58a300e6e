/*
 * Wraps a list of UserInfoDtoBean under data with the inherited code and message; data stays null
 * until set.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.bean.user.UserInfoDtoBean;

import java.util.List;

public class CUsersRetBean extends BaseRetBean {
    private List<UserInfoDtoBean> data;

    public List<UserInfoDtoBean> getData() {
        return data;
    }

    public void setData(List<UserInfoDtoBean> data) {
        this.data = data;
    }
}
