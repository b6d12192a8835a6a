/*
 * Wraps a list of DataBean records. Each record mixes an int id and int state with strings for
 * title, code_number, level, state_info, content, three time values, do_name, do_mobile,
 * belong_user and service_address, plus a nested CustomerBean with name and mobile. Accessors
 * store and return values unchanged, and no field is derived from another.
 */
package com.telnono.common.data.customer.homework;

import java.util.List;

public class HomeWorkListBean {
    /**
     * Null until setData runs; the given list reference is kept, so changes made through it are
     * seen by getData.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String code_number;
        /**
         * level is kept as a String rather than a number.
         */
        private String level;
        /**
         * state and state_info are set independently; updating one through its setter leaves the
         * other unchanged, so callers must set both to keep them in step.
         */
        private int state;
        private String state_info;
        private String content;
        /**
         * created_at, format_time and tasktime are three separate Strings, with no parsing or
         * conversion between them in this class.
         */
        private String created_at;
        private String format_time;
        private String tasktime;
        /**
         * Stays null until setCustomer runs, so reading getCustomer().getName() needs a null check
         * first.
         */
        private CustomerBean customer;
        /**
         * do_name and do_mobile sit on the record itself, separate from the name and mobile inside
         * customer.
         */
        private String do_name;
        private String do_mobile;
        private String belong_user;
        private String service_address;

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

        public String getFormat_time() {
            return format_time;
        }

        public void setFormat_time(String format_time) {
            this.format_time = format_time;
        }

        public String getTasktime() {
            return tasktime;
        }

        public void setTasktime(String tasktime) {
            this.tasktime = tasktime;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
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

        public String getBelong_user() {
            return belong_user;
        }

        public void setBelong_user(String belong_user) {
            this.belong_user = belong_user;
        }

        public String getService_address() {
            return service_address;
        }

        public void setService_address(String service_address) {
            this.service_address = service_address;
        }

        /**
         * Holds only name and mobile; unlike the row types in CustomerListBean, it does not
         * implement Serializable.
         */
        public static class CustomerBean {
            private String name;
            private String mobile;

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
        }
    }
}
