/*
 * Stand-in for the NetEase captcha SDK (com.netease.nis:captcha, not served; an outside service). Only the members the app calls are present.
 */
package com.netease.nis.captcha;

/**
 * Stand-in for the NetEase captcha (an outside service, not served): no captcha can be solved on
 * this machine, so validate() reports that the service is not available (onError) and never a
 * pass.
 */
public class Captcha {
    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        if (configuration != null && configuration.listener != null) {
            configuration.listener.onError("captcha service not available");
        }
    }
}
