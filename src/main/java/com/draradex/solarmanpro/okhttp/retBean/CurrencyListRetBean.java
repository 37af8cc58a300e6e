/*
 * Holds a list of currency entries under common, each pairing a code with a displayName, beside
 * the inherited code and message.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class CurrencyListRetBean extends BaseRetBean {
    private List<CurrencyListRetBean.CommonBean> common;

    public List<CurrencyListRetBean.CommonBean> getCommon() {
        return common;
    }

    public void setCommon(List<CurrencyListRetBean.CommonBean> common) {
        this.common = common;
    }

    /**
     * Plain pair with no validation: duplicate codes, null display names and list order are all
     * kept exactly as they were set.
     */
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
