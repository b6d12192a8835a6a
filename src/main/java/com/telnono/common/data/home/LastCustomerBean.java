/*
 * Holds one dated group of customer items with a total, an is_last int and an isDown flag. Each
 * item carries an id, a customer id, an avatar and a time string.
 */
package com.telnono.common.data.home;

import java.util.List;

public class LastCustomerBean {
    private String date;
    private int total;
    /**
     * An int, not a boolean, so any test on it compares against a number; it reads 0 until set.
     */
    private int is_last;
    /**
     * JavaBeans naming drops the is prefix: with isDown() and setDown(), the property is named
     * down, even though the field is isDown. It defaults to false.
     */
    private boolean isDown;
    private List<ItemsBean> items;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getIs_last() {
        return is_last;
    }

    public void setIs_last(int is_last) {
        this.is_last = is_last;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean isDown) {
        this.isDown = isDown;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private int id;
        private int customer_id;
        private String avatar;
        private String time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
