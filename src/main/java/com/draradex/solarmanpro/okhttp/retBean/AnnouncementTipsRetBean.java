/*
 * Holds one announcement as five Strings (id, title, content, and a button's name and link)
 * directly on the response bean rather than in a nested object, each with a plain getter and
 * setter.
 */
package com.draradex.solarmanpro.okhttp.retBean;

public class AnnouncementTipsRetBean extends BaseRetBean {
    private String announcementId;
    /**
     * buttonLink and buttonName are independent; nothing here requires one when the other is set.
     */
    private String buttonLink;
    private String buttonName;
    private String content;
    private String title;

    public String getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(String announcementId) {
        this.announcementId = announcementId;
    }

    public String getButtonLink() {
        return buttonLink;
    }

    public void setButtonLink(String buttonLink) {
        this.buttonLink = buttonLink;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
