/*
 * Holds one record: id and title, code, type and level strings, an int state with its text,
 * content, two time strings, a service address, the do_name and do_mobile strings, a customer id
 * and a nested customer. The record and its CustomerBean are both Serializable, so the whole
 * object, customer included, can be written out together.
 */
package com.telnono.common.data.work.homework;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one follows from the fields. Adding or removing
 * a field makes earlier serialized records unreadable.
 */
public class HomeWorkDetailBean implements Serializable {
    private int id;
    private String title;
    private String code_number;
    /**
     * type and level are strings while state is an int, so they need different checks: equals for
     * the strings, == for state.
     */
    private String type;
    private String level;
    private int state;
    private String state_info;
    private String content;
    private String created_at;
    /**
     * Stored as raw text; nothing here parses it or checks it against created_at.
     */
    private String tasktime;
    private String service_address;
    private String do_name;
    private String do_mobile;
    /**
     * customer_id sits beside the nested customer, which has no id of its own. Nothing here keeps
     * the two consistent, and either can be set without the other.
     */
    private int customer_id;
    private CustomerBean customer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode_number() {
        return code_number;
    }

    public void setCode_number(String code_number) {
        this.code_number = code_number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getTasktime() {
        return tasktime;
    }

    public void setTasktime(String tasktime) {
        this.tasktime = tasktime;
    }

    public String getService_address() {
        return service_address;
    }

    public void setService_address(String service_address) {
        this.service_address = service_address;
    }

    public String getDo_name() {
        return do_name;
    }

    public void setDo_name(String do_name) {
        this.do_name = do_name;
    }

    public String getDo_mobile() {
        return do_mobile;
    }

    public void setDo_mobile(String do_mobile) {
        this.do_mobile = do_mobile;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    /**
     * Must stay Serializable, or writing a record whose customer is set throws
     * NotSerializableException.
     */
    public static class CustomerBean implements Serializable {
        private String name;
        private String mobile;
        private int sale_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getSale_id() {
            return sale_id;
        }

        public void setSale_id(int sale_id) {
            this.sale_id = sale_id;
        }
    }
}
