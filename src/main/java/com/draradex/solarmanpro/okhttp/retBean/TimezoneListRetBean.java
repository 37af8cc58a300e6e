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

    public static class CommonBean {
        private String code;
        private String displayName;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }
    }
}
