/*
 * One clerk: user_id, name, real_name, avatar, mobile, an int type, and the shop name. The shop
 * name appears twice, as shop_name on the clerk and again inside the nested ShopBean. These are
 * separate fields, so setting one never updates the other, and readers must choose which one to
 * use.
 */
package com.telnono.common.data.work.shop;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime computes one from the class
 * shape, and changing the fields changes it.
 */
public class ShopClerkListBean implements Serializable {
    private int user_id;
    private String name;
    private String real_name;
    private String avatar;
    private String mobile;
    private int type;
    private String shop_name;
    private ShopBean shop;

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

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    /**
     * ShopBean must be Serializable too, since a non-null shop is written out along with the
     * clerk.
     */
    public static class ShopBean implements Serializable {
        private String shop_name;

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }
    }
}
