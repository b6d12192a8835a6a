/*
 * Describes one shop with an integer id, several strings (name, account, cover_map, coordinates
 * and code) and a nested CalcBean holding five string figures. Both the outer class and CalcBean
 * implement Serializable. Java serialization needs every non-null object it reaches to be
 * Serializable, so a ShopBean with a calc value can be written out only because CalcBean is
 * Serializable too.
 */
package com.telnono.common.data.work.shop;

import java.io.Serializable;

public class ShopBean implements Serializable {

    private int id;
    private String shop_name;
    private String account;
    /**
     * Stays null when no calc object was supplied, so callers must check it before reading its
     * figures.
     */
    private CalcBean calc;
    private String created_at;
    private String cover_map;
    /**
     * The coordinates are strings, so they must be parsed before any numeric use, and they may be
     * null.
     */
    private String lat;
    private String lon;
    private String shops_code;

    public String getShops_code() {
        return shops_code;
    }

    public void setShops_code(String shops_code) {
        this.shops_code = shops_code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public CalcBean getCalc() {
        return calc;
    }

    public void setCalc(CalcBean calc) {
        this.calc = calc;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCover_map() {
        return cover_map;
    }

    public void setCover_map(String cover_map) {
        this.cover_map = cover_map;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * Declared static so it can be created and serialized without an enclosing ShopBean. Its five
     * fields, including the rate values, are kept as text with no unit or format checks.
     */
    public static class CalcBean implements Serializable {
        private String come_uv;
        private String order_num;
        private String turn_over;
        private String turn_rate;
        private String deal_rate;

        public String getCome_uv() {
            return come_uv;
        }

        public void setCome_uv(String come_uv) {
            this.come_uv = come_uv;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getTurn_over() {
            return turn_over;
        }

        public void setTurn_over(String turn_over) {
            this.turn_over = turn_over;
        }

        public String getTurn_rate() {
            return turn_rate;
        }

        public void setTurn_rate(String turn_rate) {
            this.turn_rate = turn_rate;
        }

        public String getDeal_rate() {
            return deal_rate;
        }

        public void setDeal_rate(String deal_rate) {
            this.deal_rate = deal_rate;
        }
    }
}
