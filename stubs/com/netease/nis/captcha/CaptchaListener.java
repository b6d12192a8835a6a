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
