/*
 * Stand-in for the NetEase captcha SDK (com.netease.nis:captcha, not served; an outside service). Only the members the app calls are present.
 */
package com.netease.nis.captcha;

import android.content.Context;

/**
 * Stand-in for the NetEase captcha configuration (not served): holds what the builder is given.
 */
public class CaptchaConfiguration {
    public enum LangType {LANG_ZH_CN, LANG_ZH_TW, LANG_EN, LANG_KO}

    final String captchaId;
    final LangType langType;
    final CaptchaListener listener;

    private CaptchaConfiguration(Builder b) {
        captchaId = b.captchaId;
        langType = b.langType;
        listener = b.listener;
    }

    public static class Builder {
        private String captchaId;
        private LangType langType = LangType.LANG_ZH_CN;
        private CaptchaListener listener;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder languageType(LangType langType) {
            this.langType = langType;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder timeout(long timeout) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder position(int left, int top, int width, int height) {
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this);
        }
    }
}
