/*
 * One shop: id, shop_name, address, cover_map, account and a CalcBean of figures. CalcBean holds
 * three ints, last, today and week, beside circle, which is a string. Unlike the other three,
 * circle may be null and must be parsed before any arithmetic.
 */
package com.telnono.common.data.work.shop;

public class MoreShopBean {
    private int id;
    private String shop_name;
    private String address;
    private String cover_map;
    private String account;
    /**
     * calc is a separate object that starts null, so getCalc().getToday() throws a
     * NullPointerException when no CalcBean was set.
     */
    private CalcBean calc;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCover_map() {
        return cover_map;
    }

    public void setCover_map(String cover_map) {
        this.cover_map = cover_map;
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

    public static class CalcBean {
        /**
         * The three ints are unrelated fields and nothing computes one from another. For example,
         * a today of 5 with a week of 3 is accepted as set.
         */
        private int last;
        private int today;
        private int week;
        private String circle;

        public int getLast() {
            return last;
        }

        public void setLast(int last) {
            this.last = last;
        }

        public int getToday() {
            return today;
        }

        public void setToday(int today) {
            this.today = today;
        }

        public int getWeek() {
            return week;
        }

        public void setWeek(int week) {
            this.week = week;
        }

        public String getCircle() {
            return circle;
        }

        public void setCircle(String circle) {
            this.circle = circle;
        }
    }
}
