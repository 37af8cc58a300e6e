/*
 * Response of a file upload, carrying the url returned for the uploaded file.
 */
package com.draradex.solarmanpro.okhttp.retBean;

public class UploadFileRetBean extends BaseRetBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
