/*
 * Describes an app upgrade offer: an id, an upgrade type String, a download link, and a list of
 * notice texts, each tagged with a language. This class only stores that list, so choosing an
 * entry by language is left to the caller.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class AppVersionUpgradeRetBean extends BaseRetBean {
    private List<AppVersionUpgradeRetBean.AppNoticeContentListBean> appNoticeContentList;
    private String downloadLink;
    private String id;
    private String upgradeType;

    public List<AppVersionUpgradeRetBean.AppNoticeContentListBean> getAppNoticeContentList() {
        return appNoticeContentList;
    }

    public void setAppNoticeContentList(List<AppVersionUpgradeRetBean.AppNoticeContentListBean> appNoticeContentList) {
        this.appNoticeContentList = appNoticeContentList;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(String upgradeType) {
        this.upgradeType = upgradeType;
    }

    /**
     * Pairs a notice text with its language as two Strings; nothing prevents two entries with the
     * same language, so the list can hold duplicates.
     */
    public static class AppNoticeContentListBean {
        private String content;
        private String language;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }
    }
}
