/*
 * Holds a list of entries, each with an int id, a title, a content text and a creation time, all
 * stored as given.
 */
package com.telnono.common.data.work;

import java.util.List;

public class GongGaoBean {
    /**
     * Null until setData runs; a caller that iterates without checking throws
     * NullPointerException.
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
        private String content;
        /**
         * Kept as a string, so ordering entries by it is a text comparison unless it is parsed
         * first.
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

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
