/*
 * Holds the same two strings as UploadResult, url and visit_url, with plain getters and setters
 * that store and return them unchanged.
 */
package com.telnono.common.data.customer;

public class UploadImgBean {
    private String url;
    private String visit_url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVisit_url() {
        return visit_url;
    }

    public void setVisit_url(String visit_url) {
        this.visit_url = visit_url;
    }
}
