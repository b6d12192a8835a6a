/*
 * Holds the signed-in user as a Room row: every private field becomes a column named after it,
 * which Room fills and reads through the matching getter and setter. The shop object is flattened
 * into the same row, so storing or clearing a user also stores or clears its shop.
 */
package com.telnono.common.user.data;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The signed-in user (GET /api/info), kept as the one row of the user table. type: 1 boss, 2
 * manager, 3 clerk; shop is the current shop, null when there is none.
 */
@Entity(tableName = "user")
public class UserBean {
    /**
     * The key comes from the value set, not generated; UserDao.insert clears the table first, so
     * only one row remains even when the id changes.
     */
    @PrimaryKey
    private int user_id;
    private String name;
    private String real_name;
    private String avatar;
    private String face;
    private String email;
    private String mobile;
    private String wechat_account;
    /**
     * A plain int, so a user whose type was never set reads back as 0.
     */
    private int type;
    private int is_tourist;
    private String tourist_endtime;
    /**
     * Flattens ShopBean into the columns shop_id, shop_shop_name and shop_cover_map of the user
     * table; Room reads shop back as null when all three are null.
     */
    @Embedded(prefix = "shop_")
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

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWechat_account() {
        return wechat_account;
    }

    public void setWechat_account(String wechat_account) {
        this.wechat_account = wechat_account;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_tourist() {
        return is_tourist;
    }

    public void setIs_tourist(int is_tourist) {
        this.is_tourist = is_tourist;
    }

    public String getTourist_endtime() {
        return tourist_endtime;
    }

    public void setTourist_endtime(String tourist_endtime) {
        this.tourist_endtime = tourist_endtime;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    /**
     * No table of its own; it lives only as the shop_ columns of a user row.
     */
    public static class ShopBean {
        /**
         * Boxed so a missing shop id stays null instead of 0, which lets an all-null shop come
         * back as a null shop.
         */
        private Integer id;
        private String shop_name;
        private String cover_map;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getCover_map() {
            return cover_map;
        }

        public void setCover_map(String cover_map) {
            this.cover_map = cover_map;
        }
    }
}
