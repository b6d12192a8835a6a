/*
 * Holds one project record: id and code, name, two image strings, remark, three date strings, two
 * price strings, a state text, an int flag and a nested customer. ProjectBean and CustomerBean are
 * both Serializable, so the whole record, customer included, can be written out as one object
 * graph. Every value is stored as given; nothing here checks, parses or derives any of them.
 */
package com.telnono.common.data.project;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one follows from the field set. Adding, removing
 * or retyping a field makes earlier serialized instances unreadable.
 */
public class ProjectBean implements Serializable {
    private int id;
    private String code_number;
    private String name;
    private String image;
    private String origin_img;
    private String remark;
    private String created_at;
    private String start_date;
    private String end_date;
    /**
     * Both prices are strings, so the caller must parse them before working out any difference.
     * For example, "1200.00" and "450.50" give 749.50.
     */
    private String total_price;
    private String paid_price;
    private String state_info;
    /**
     * An int flag that reads 0 when never set; no other values are defined here.
     */
    private int is_file;
    /**
     * Must stay Serializable, or writing a ProjectBean whose customer is set throws
     * NotSerializableException.
     */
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

    public String getOrigin_img() {
        return origin_img;
    }

    public void setOrigin_img(String origin_img) {
        this.origin_img = origin_img;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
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

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getPaid_price() {
        return paid_price;
    }

    public void setPaid_price(String paid_price) {
        this.paid_price = paid_price;
    }

    public String getState_info() {
        return state_info;
    }

    public void setState_info(String state_info) {
        this.state_info = state_info;
    }

    public int getIs_file() {
        return is_file;
    }

    public void setIs_file(int is_file) {
        this.is_file = is_file;
    }

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public static class CustomerBean implements Serializable {
        /**
         * Two int ids held side by side. They read 0, not null, when absent, so an unset id cannot
         * be told apart from 0.
         */
        private int customer_id;
        private String name;
        private int sale_id;

        public int getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSale_id() {
            return sale_id;
        }

        public void setSale_id(int sale_id) {
            this.sale_id = sale_id;
        }
    }
}
