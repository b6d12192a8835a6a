/*
 * Holds a two-level list: each DataBean carries a year string and a list of ItemsBean entries, and
 * each ItemsBean holds an int type plus time, shop_name and address strings. Unlike FootNewBean,
 * it defines its own item type rather than reusing FootBean.DataBean.
 */
package com.telnono.common.data.customer.foot;

import java.util.List;

public class ShareFootBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String year;
        /**
         * Null until setItems runs, so callers must check for null before iterating a year group's
         * items.
         */
        private List<ItemsBean> items;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {
            /**
             * An int code; this class gives no meaning to its values and does no range check.
             */
            private int type;
            private String time;
            private String shop_name;
            private String address;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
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
        }
    }
}
