/*
 * Holds a list of project summaries, each with id, code, name, image, owner text, total price,
 * dates, an int state with its text, and nested shop and customer holders. It overlaps with
 * ProjectBean but is a separate set of classes. It adds state, shop and belong_user, and none of
 * its types is Serializable.
 */
package com.telnono.common.data.project;

import java.util.List;

public class ProjectListBean {
    /**
     * Null until setData runs; a missing list and an empty list are different states.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unlike ProjectBean, not Serializable, so an entry cannot be written with ObjectOutputStream
     * as it stands.
     */
    public static class DataBean {
        private int id;
        private String code_number;
        private String name;
        private String image;
        private String belong_user;
        private String total_price;
        private String start_date;
        private String end_date;
        /**
         * state holds the code and state_info its text. They are set separately, and nothing here
         * keeps the two in step.
         */
        private int state;
        private String state_info;
        /**
         * Shop and customer are nested holders with one field each, and either is null when not
         * set. Chained getters such as getShop().getShop_name() therefore need a null check.
         */
        private ShopBean shop;
        private CustomerBean customer;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCode_number() {
            return code_number;
        }

        public void setCode_number(String code_number) {
            this.code_number = code_number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getBelong_user() {
            return belong_user;
        }

        public void setBelong_user(String belong_user) {
            this.belong_user = belong_user;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getState_info() {
            return state_info;
        }

        public void setState_info(String state_info) {
            this.state_info = state_info;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        public static class ShopBean {
            private String shop_name;

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }
        }

        /**
         * Holds only sale_id. This class is distinct from ProjectBean.CustomerBean, so an instance
         * of one cannot be assigned to the other even though both carry sale_id.
         */
        public static class CustomerBean {
            private int sale_id;

            public int getSale_id() {
                return sale_id;
            }

            public void setSale_id(int sale_id) {
                this.sale_id = sale_id;
            }
        }
    }
}
