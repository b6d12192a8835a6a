/*
 * Holds a list of entries, each with an int id, a name, a size string and a creation time; nothing
 * here is Serializable.
 */
package com.telnono.common.data.work.daochu;

import java.util.List;

public class ImportHistoryListBean {
    /**
     * Null until setData runs, which is not the same as an empty list.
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
        private String name;
        /**
         * Size is text, so a string comparison puts "9" after "10"; parse it before sorting.
         */
        private String size;
        private String created_at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
