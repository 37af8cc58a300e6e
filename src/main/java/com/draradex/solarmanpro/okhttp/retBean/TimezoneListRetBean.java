/*
 * Response listing time zones in common; each entry has exactly the fields of
 * CurrencyListRetBean.CommonBean.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class TimezoneListRetBean extends BaseRetBean {
    private List<TimezoneListRetBean.CommonBean> common;

    public List<TimezoneListRetBean.CommonBean> getCommon() {
        return common;
    }

    public void setCommon(List<TimezoneListRetBean.CommonBean> common) {
        this.common = common;
    }

    /**
     * Empty subclass, so time zone entries get their own type while sharing the currency entry's
     * fields.
     */
    public static class CommonBean extends CurrencyListRetBean.CommonBean {
    }
}
