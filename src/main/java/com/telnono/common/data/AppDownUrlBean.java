/*
 * Holds two URL strings, one for Android and one for iOS. Plain accessors read and write them with
 * no validation.
 */
package com.telnono.common.data;

public class AppDownUrlBean {
    private String url_android;
    private String url_ios;

    public String getUrl_android() {
        return url_android;
    }

    public void setUrl_android(String url_android) {
        this.url_android = url_android;
    }

    public String getUrl_ios() {
        return url_ios;
    }

    public void setUrl_ios(String url_ios) {
        this.url_ios = url_ios;
    }
}
