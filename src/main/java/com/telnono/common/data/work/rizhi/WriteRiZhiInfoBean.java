/*
 * Pairs the items to fill in, as TemplateItemBean, with a list of ReceiversBean entries, each a
 * user_id, name, avatar and an int is_lock. The two lists are independent. Nothing here links an
 * item to a receiver or keeps the receiver list free of repeated user ids.
 */
package com.telnono.common.data.work.rizhi;

import java.util.List;

public class WriteRiZhiInfoBean {
    private List<TemplateItemBean> items;
    private List<ReceiversBean> receivers;

    public List<TemplateItemBean> getItems() {
        return items;
    }

    public void setItems(List<TemplateItemBean> items) {
        this.items = items;
    }

    public List<ReceiversBean> getReceivers() {
        return receivers;
    }

    public void setReceivers(List<ReceiversBean> receivers) {
        this.receivers = receivers;
    }

    public static class ReceiversBean {
        private int user_id;
        private String name;
        private String avatar;
        /**
         * is_lock is an int, not a boolean, and defaults to 0.
         */
        private int is_lock;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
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

        public int getIs_lock() {
            return is_lock;
        }

        public void setIs_lock(int is_lock) {
            this.is_lock = is_lock;
        }
    }
}
