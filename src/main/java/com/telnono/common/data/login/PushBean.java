/*
 * Holds a single push_prefix string as a plain getter-and-setter data bean.
 */
package com.telnono.common.data.login;

public class PushBean {

    private String push_prefix;

    public String getPush_prefix() {
        return push_prefix;
    }

    public void setPush_prefix(String push_prefix) {
        this.push_prefix = push_prefix;
    }
}
