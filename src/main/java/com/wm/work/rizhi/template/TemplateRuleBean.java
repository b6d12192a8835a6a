/*
 * Holds one template rule: a title, a detail text and a checked flag, all set together by the
 * constructor and changed afterwards through plain getters and setters.
 */
package com.wm.work.rizhi.template;

public class TemplateRuleBean {
    private String title;
    private String detail;
    private boolean isCheck;

    public TemplateRuleBean(String title, String detail, boolean isCheck) {
        this.title = title;
        this.detail = detail;
        this.isCheck = isCheck;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * The isCheck/setCheck pair follows the boolean property naming, so bean tools see this as a
     * property named check.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
