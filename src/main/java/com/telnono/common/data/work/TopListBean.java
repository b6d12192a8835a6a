/*
 * Holds one tip string, null until setTip runs.
 */
package com.telnono.common.data.work;

public class TopListBean {
    private String tip;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
