/*
 * Runs a captcha challenge in the user's chosen language and reports the outcome to a caller's
 * callback. It also validates payment passwords against an alphanumeric pattern.
 */
package com.telnono.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.telnono.common.R;
import com.telnono.common.language.LanguageSPUtil;

public class CheckUtil {
    /**
     * Builds a configuration for each call, then initializes the shared Captcha instance with it
     * and starts validation.
     */
    public static void check(Context context, OnCaptcha onCaptcha) {
        CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                .captchaId("YOUR_CAPTCHA_ID")
                .languageType(getSetLanguageLocale(context))
                .listener(new CaptchaListener() {
                    @Override
                    public void onValidate(String result, String validate, String msg) {
                        // Success needs a non-empty validate token; otherwise nothing is reported.
                        if (!TextUtils.isEmpty(validate)&&onCaptcha!=null){
                            onCaptcha.onSuccess(validate);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (onCaptcha!=null){
                            onCaptcha.onError();
                        }
                        // The failure toast shows even when no callback was given.
                        ToastUtils.show(context.getString(R.string.common_check_fail));
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onReady() {

                    }
                }).timeout(20000)
                .debug(true)
                .position(-1, -1, 0, 0)
                .build(context);

        Captcha.getInstance().init(config).validate();

    }

    /**
     * Maps the stored language choice 1 to 4 onto captcha language types.
     */
    public static CaptchaConfiguration.LangType getSetLanguageLocale(Context context) {
        int language = LanguageSPUtil.getInstance(context).getSelectLanguage();
        switch (language) {
            case 1:
                return CaptchaConfiguration.LangType.LANG_ZH_CN;
            case 2:
                return CaptchaConfiguration.LangType.LANG_ZH_TW;
            case 3:
                return CaptchaConfiguration.LangType.LANG_EN;
            case 4:
                return CaptchaConfiguration.LangType.LANG_KO;
            // Any other value, including unset ones, falls back to simplified Chinese.
            default:
                return CaptchaConfiguration.LangType.LANG_ZH_CN;
        }
    }

    public interface OnCaptcha{
        void onSuccess(String validate);
        void onError();
    }
    public static boolean isPayPwd(String num) {
        // Accepts 8 to 20 letters or digits, rejecting all-digit and all-letter strings, so
        // "abc12345" passes while "12345678" fails.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$";
        if (TextUtils.isEmpty(regex)) return false;
        return num.matches(regex);
    }
}
