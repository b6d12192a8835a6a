/*
 * Wraps a list of track entries; each DataBean holds an int id and strings for title, content,
 * intention_name, shop_name and created_at. The entries implement Serializable; the wrapper does
 * not.
 */
package com.telnono.common.data.customer;

import java.io.Serializable;
import java.util.List;

public class CustomerTrackListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable with only String and int fields, so an entry can be serialized as a
     * whole without any further types needing to be serializable.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String content;
        private String intention_name;
        private String shop_name;
        /**
         * created_at is a plain String that is never parsed here, so any ordering or formatting by
         * time must be done by the caller.
         */
        private String created_at;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIntention_name() {
            return intention_name;
        }

        public void setIntention_name(String intention_name) {
            this.intention_name = intention_name;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
