/*
 * Flat record of one person: an int user id and an int times counter, plus name, avatar and mobile
 * strings. The ints default to 0 and the strings to null, so an unset record can't be told from
 * one whose counter really is 0.
 */
package com.telnono.common.data.work.kaoqin;

public class ShopSignRecordBean {
    private int user_id;
    private String name;
    private String avatar;
    private String mobile;
    private int times;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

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

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
