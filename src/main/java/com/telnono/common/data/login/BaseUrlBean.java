package com.telnono.common.data.login;

/**
 * The address of a team's server and the end of its service, answered for a passphrase.
 */
public class BaseUrlBean {
    private String base_url;
    private String expire_time;

    public String getBase_url() {
        return base_url;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }
}
