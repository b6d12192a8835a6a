/*
 * Stand-in for the NetEase captcha SDK (com.netease.nis:captcha, not served; an outside service). Only the members the app calls are present.
 */
package com.netease.nis.captcha;

/**
 * Stand-in for the NetEase captcha listener (com.netease.nis:captcha, not served).
 */
public interface CaptchaListener {
    void onValidate(String result, String validate, String msg);

    void onError(String msg);

    void onCancel();

    void onClose();

    void onReady();
}
