/*
 * Holds a list of track entries, each with an int id, a person's name and mobile, a progress
 * remark, a total price, three payment strings and a creation time. Only the entries are
 * Serializable; the list wrapper is not.
 */
package com.telnono.common.data.project;

import java.io.Serializable;
import java.util.List;

public class ProjectTrackListBean {
    /**
     * Null until setData runs.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so the default one is computed from the class shape. Any
     * field change breaks reading earlier serialized entries.
     */
    public static class DataBean implements Serializable {
        /**
         * Primitive int, so an unset id reads 0.
         */
        private int id;
        private String person_name;
        private String mobile;
        private String progress_remark;
        /**
         * Kept as a string, so any arithmetic on it needs parsing first.
         */
        private String total_price;
        /**
         * pay_name, pay_method and pay_account are three independent strings. Nothing here checks
         * that they are set together.
         */
        private String pay_name;
        private String pay_method;
        private String pay_account;
        private String created_at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPerson_name() {
            return person_name;
        }

        public void setPerson_name(String person_name) {
            this.person_name = person_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProgress_remark() {
            return progress_remark;
        }

        public void setProgress_remark(String progress_remark) {
            this.progress_remark = progress_remark;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getPay_method() {
            return pay_method;
        }

        public void setPay_method(String pay_method) {
            this.pay_method = pay_method;
        }

        public String getPay_account() {
            return pay_account;
        }

        public void setPay_account(String pay_account) {
            this.pay_account = pay_account;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
