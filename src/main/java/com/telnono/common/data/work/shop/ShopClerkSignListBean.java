/*
 * One clerk row: name, avatar and mobile strings, and an int state that defaults to 0. The state
 * is a bare number with no constants defined here.
 */
package com.telnono.common.data.work.shop;

public class ShopClerkSignListBean {
    private String name;
    private String avatar;
    private String mobile;
    private int state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
