/*
 * Wraps a list of DataBean rows, each just a name, avatar and mobile string with no id. Rows can
 * only be told apart by those strings, and two identical rows stay as two entries.
 */
package com.telnono.common.data.work.shop;

import java.util.List;

public class ShopClerkCheckBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String avatar;
        private String mobile;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
