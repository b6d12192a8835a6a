/*
 * Wraps a list of customer rows. Each DataBean holds strings for id, name, avatar, age, mobile,
 * address, entry time, sale_id and belong_user, plus an int gender, a nested type-info object and
 * a local selection flag. DataBean and its nested CustomerTypeInfoBean implement Serializable, but
 * the outer holder does not, so a row can be serialized on its own while the holder itself cannot.
 * Accessors store and return values unchanged.
 */
package com.telnono.common.data.customer;

import java.io.Serializable;
import java.util.List;

public class CustomerListBean {
    /**
     * Null until setData runs; the list reference is kept, not copied, so later changes to the
     * caller's list show up here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String customer_id;
        private String name;
        private String avatar;
        private String age;
        /**
         * gender is an int here, so callers compare numbers rather than strings.
         */
        private int gender;
        private String mobile;
        private String address_info;
        private String latest_entry_time;
        private String sale_id;
        private String belong_user;
        private CustomerTypeInfoBean customer_type_info;
        /**
         * Defaults to false and is read through isSelect and written through setSelect, following
         * the JavaBeans pattern for boolean properties.
         */
        private boolean isSelect;

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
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

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress_info() {
            return address_info;
        }

        public void setAddress_info(String address_info) {
            this.address_info = address_info;
        }

        public String getLatest_entry_time() {
            return latest_entry_time;
        }

        public void setLatest_entry_time(String latest_entry_time) {
            this.latest_entry_time = latest_entry_time;
        }

        public String getSale_id() {
            return sale_id;
        }

        public void setSale_id(String sale_id) {
            this.sale_id = sale_id;
        }

        public String getBelong_user() {
            return belong_user;
        }

        public void setBelong_user(String belong_user) {
            this.belong_user = belong_user;
        }

        public CustomerTypeInfoBean getCustomer_type_info() {
            return customer_type_info;
        }

        public void setCustomer_type_info(CustomerTypeInfoBean customer_type_info) {
            this.customer_type_info = customer_type_info;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        /**
         * Holds only a name, and must stay Serializable because DataBean keeps a reference to it;
         * a non-serializable field there would make serializing a row throw
         * NotSerializableException.
         */
        public static class CustomerTypeInfoBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
