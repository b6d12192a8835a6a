/*
 * Carries a captcha key, its image content and an expiry string, all kept as strings.
 */
package com.telnono.common.data;

public class ImgVerifyBean {

    private String captcha_key;
    private String captcha_image_content;
    private String expired_at;

    /**
     * Accessors use the short names key and img instead of the field names.
     */
    public String getKey() {
        return captcha_key;
    }

    public void setKey(String captcha_key) {
        this.captcha_key = captcha_key;
    }

    public String getImg() {
        return captcha_image_content;
    }

    public void setImg(String captcha_image_content) {
        this.captcha_image_content = captcha_image_content;
    }
}
