/*
 * Wraps a list of short DataBean rows holding just id, avatar, title and created_at, the four
 * fields they share with the list and detail beans in this package. They have no content, counters
 * or files, so a row alone can't fill a full entry.
 */
package com.telnono.common.data.work.rizhi;

import java.util.List;

public class RiZhiRecommendBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String avatar;
        private String title;
        private String created_at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
