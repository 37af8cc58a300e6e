/*
 * Holds child devices as a list under data.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class DeviceChildListRetBean extends BaseRetBean {
    private List<DeviceChildListRetBean.DataBean> data;

    public List<DeviceChildListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<DeviceChildListRetBean.DataBean> data) {
        this.data = data;
    }

    /**
     * Adds nothing to DeviceListRetBean.DataBean, so child entries carry exactly the same fields
     * and accessors as top-level device entries.
     */
    public static class DataBean extends DeviceListRetBean.DataBean {
    }
}
