/*
 * Holds three boolean flags for a collector check, each with a getter and setter, and extends
 * BaseRetBean.
 */
package com.draradex.solarmanpro.okhttp.retBean;

/**
 *
 * 描述：设备是否已经添加过的返回Bean
 */
public class CheckIsCanAddCollectorRetBean extends BaseRetBean {

    /**
     * Each flag is a primitive and reads false until set, so an absent value cannot be told apart
     * from an explicit false.
     */
    private boolean existed;
    private boolean autoDiscovery;
    private boolean addedByOther;


    public boolean isExisted() {
        return existed;
    }

    public void setExisted(boolean existed) {
        this.existed = existed;
    }

    public boolean isAutoDiscovery() {
        return autoDiscovery;
    }

    public void setAutoDiscovery(boolean autoDiscovery) {
        this.autoDiscovery = autoDiscovery;
    }

    public boolean isAddedByOther() {
        return addedByOther;
    }

    public void setAddedByOther(boolean addedByOther) {
        this.addedByOther = addedByOther;
    }


}
