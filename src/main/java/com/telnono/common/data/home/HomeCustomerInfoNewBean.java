/*
 * Holds a total count, several period figures (last, month and week), each with a matching _floor
 * figure, and one all group of customer items. AllBean and its ItemsBean here are separate types
 * from the same-named ones in HomeCustomerInfoBean, and their items add an id and a role name, so
 * the two cannot be mixed. Every figure is an int that reads 0 until set, while the group and its
 * list read null.
 */
package com.telnono.common.data.home;

import java.util.List;

public class HomeCustomerInfoNewBean {
    private int total_count;
    private int last;
    private int month;
    private int month_floor;
    private int week;
    private int week_floor;
    private int all_floor;
    /**
     * Null until setAll is called. Even when set, getAll().getItems() can still be null on its
     * own, so reading the items needs both checks.
     */
    private AllBean all;

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getLast() {
        return last;
    }

    public void setLast(int last) {
        this.last = last;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getMonth_floor() {
        return month_floor;
    }

    public void setMonth_floor(int month_floor) {
        this.month_floor = month_floor;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getWeek_floor() {
        return week_floor;
    }

    public void setWeek_floor(int week_floor) {
        this.week_floor = week_floor;
    }

    public int getAll_floor() {
        return all_floor;
    }

    public void setAll_floor(int all_floor) {
        this.all_floor = all_floor;
    }

    public AllBean getAll() {
        return all;
    }

    public void setAll(AllBean all) {
        this.all = all;
    }

    public static class AllBean {
        private int total;
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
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
            private int role_id;
            private String role_name;

            /**
             * Once any constructor is declared, Java adds no default one. Without this line, new
             * ItemsBean() would not compile and reflection-based creation without arguments would
             * fail.
             */
            public ItemsBean() {
            }

            /**
             * Sets only id. For example, new ItemsBean(7) gives id 7, customer_id and role_id 0,
             * and avatar and role_name null.
             */
            public ItemsBean(int id) {
                this.id = id;
            }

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

            public int getRole_id() {
                return role_id;
            }

            public void setRole_id(int role_id) {
                this.role_id = role_id;
            }

            public String getRole_name() {
                return role_name;
            }

            public void setRole_name(String role_name) {
                this.role_name = role_name;
            }
        }
    }
}
