/*
 * Request body for changing the user's name or photos: each constructor fills only its own fields,
 * so a name edit leaves both photo fields null and a photo edit leaves name null.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class EditUserInfoReqBean extends BaseReqBean {
    private String name;
    private String orgPhoto;
    private String photo;

    public EditUserInfoReqBean(String name) {
        this.name = name;
    }

    /**
     * The argument order is orgPhoto, then photo, and both are plain strings.
     */
    public EditUserInfoReqBean(String orgPhoto, String photo) {
        this.orgPhoto = orgPhoto;
        this.photo = photo;
    }

    public EditUserInfoReqBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgPhoto() {
        return orgPhoto;
    }

    public void setOrgPhoto(String orgPhoto) {
        this.orgPhoto = orgPhoto;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
