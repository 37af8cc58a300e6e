/*
 * Response listing tags as DataBean items, each reusing the tag fields of
 * PlantTagListRetBean.CommonBean and adding adaptObjectTypeList.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class TagListRetBean extends BaseRetBean {
    private List<TagListRetBean.DataBean> data;

    public List<TagListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<TagListRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends PlantTagListRetBean.CommonBean {
        /**
         * Held as a single String rather than a list, so any parsing is left to the caller.
         */
        private String adaptObjectTypeList;

        public String getAdaptObjectTypeList() {
            return adaptObjectTypeList;
        }

        public void setAdaptObjectTypeList(String adaptObjectTypeList) {
            this.adaptObjectTypeList = adaptObjectTypeList;
        }
    }
}
