package com.telnono.common.data.login;

/**
 * The address of the visitors' server.
 */
public class VisitorLoginBean {
    private String base_url;

    public String getBase_url() {
        return base_url;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }
}
