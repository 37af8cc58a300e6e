/*
 * Holds device alerts as a list under data, beside the inherited code and message.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class DeviceAlertListRetBean extends BaseRetBean {
    private List<DeviceAlertListRetBean.DataBean> data;

    public List<DeviceAlertListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<DeviceAlertListRetBean.DataBean> data) {
        this.data = data;
    }

    /**
     * Declares no members, so every field and accessor comes from AlertBaseBean; it only names the
     * element type.
     */
    public static class DataBean extends AlertBaseBean {
    }
}
