/*
 * Holds a two-part answer: data with three lists, and meta with pagination figures. Each icon
 * entry pairs a DataBean of five int counts with a TimeBean holding a date string. Each lists
 * entry describes a single customer, and each monthlists entry pairs a month with a number. Many
 * figures here are Strings, such as the pagination total and nums, so any arithmetic needs parsing
 * first, while the icon counts are ints. Every object and list starts null, and every accessor
 * passes references through without copying.
 */
package com.telnono.common.data.home;

import java.util.List;

public class HomeCustomerTotalListBean {
    /**
     * The XX suffix keeps this name apart from IconBean.DataBean below; inside IconBean, the
     * simple name DataBean means the nested count type, not this one.
     */
    private DataBeanXX data;
    private MetaBean meta;

    public DataBeanXX getData() {
        return data;
    }

    public void setData(DataBeanXX data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * Reaching a count takes four steps, getData().getIcon().get(i).getData(). Any step may be
     * null or the list may be empty, so callers need a check at each one.
     */
    public static class DataBeanXX {
        private List<IconBean> icon;
        private List<ListsBean> lists;
        private List<MonthlistsBean> monthlists;

        public List<IconBean> getIcon() {
            return icon;
        }

        public void setIcon(List<IconBean> icon) {
            this.icon = icon;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public List<MonthlistsBean> getMonthlists() {
            return monthlists;
        }

        public void setMonthlists(List<MonthlistsBean> monthlists) {
            this.monthlists = monthlists;
        }

        public static class IconBean {
            private DataBean data;
            private TimeBean time;

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public TimeBean getTime() {
                return time;
            }

            public void setTime(TimeBean time) {
                this.time = time;
            }

            /**
             * The five counts are independent ints: nothing here ties other_num, or any sum of
             * them, to the others, and unset ones read 0.
             */
            public static class DataBean {
                private int older_num;
                private int newer_num;
                private int intent_num;
                private int deal_num;
                private int other_num;

                public int getOlder_num() {
                    return older_num;
                }

                public void setOlder_num(int older_num) {
                    this.older_num = older_num;
                }

                public int getNewer_num() {
                    return newer_num;
                }

                public void setNewer_num(int newer_num) {
                    this.newer_num = newer_num;
                }

                public int getIntent_num() {
                    return intent_num;
                }

                public void setIntent_num(int intent_num) {
                    this.intent_num = intent_num;
                }

                public int getDeal_num() {
                    return deal_num;
                }

                public void setDeal_num(int deal_num) {
                    this.deal_num = deal_num;
                }

                public int getOther_num() {
                    return other_num;
                }

                public void setOther_num(int other_num) {
                    this.other_num = other_num;
                }
            }

            public static class TimeBean {
                /**
                 * Kept as a plain String with no parsing, so its format is whatever was stored.
                 */
                private String date;

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }
            }
        }

        public static class ListsBean {
            /**
             * A String here, while the other home beans keep customer ids as ints, so comparing
             * with those needs a conversion such as Integer.parseInt, which throws
             * NumberFormatException on non-numeric text.
             */
            private String customer_id;
            private String avatar;
            private String come_time;

            public String getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getCome_time() {
                return come_time;
            }

            public void setCome_time(String come_time) {
                this.come_time = come_time;
            }
        }

        public static class MonthlistsBean {
            private String month;
            /**
             * A String, so "12" plus "3" concatenates to "123" instead of adding to 15; parse both
             * values before summing.
             */
            private String nums;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getNums() {
                return nums;
            }

            public void setNums(String nums) {
                this.nums = nums;
            }
        }
    }

    public static class MetaBean {
        private PaginationBean pagination;

        public PaginationBean getPagination() {
            return pagination;
        }

        public void setPagination(PaginationBean pagination) {
            this.pagination = pagination;
        }

        public static class PaginationBean {
            /**
             * All three pagination values are Strings and may be null, so numeric checks such as
             * comparing a page index to total need parsing first. A null total makes
             * Integer.parseInt throw NumberFormatException.
             */
            private String total;
            private String cal_count;
            private String cal_floor;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getCal_count() {
                return cal_count;
            }

            public void setCal_count(String cal_count) {
                this.cal_count = cal_count;
            }

            public String getCal_floor() {
                return cal_floor;
            }

            public void setCal_floor(String cal_floor) {
                this.cal_floor = cal_floor;
            }
        }
    }
}
