/*
 * List form of RiZhi entries. Each DataBean has the same id, avatar, title, created_at, read
 * counters and content list as the detail bean's data, plus an int is_read, but no name or files.
 * The two are separate classes with no shared parent, so code that moves values between a list row
 * and a detail must copy each field by hand.
 */
package com.telnono.common.data.work.rizhi;

import java.util.List;

public class RiZhiListBean {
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
        /**
         * is_read is an int, not a boolean, so it keeps whatever number was set and defaults to 0.
         */
        private int is_read;
        private int read_num;
        private int read_need;
        /**
         * content holds the caller's list itself, so changing that list afterwards changes what
         * getContent returns.
         */
        private List<TemplateItemBean> content;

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

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public int getRead_num() {
            return read_num;
        }

        public void setRead_num(int read_num) {
            this.read_num = read_num;
        }

        public int getRead_need() {
            return read_need;
        }

        public void setRead_need(int read_need) {
            this.read_need = read_need;
        }

        public List<TemplateItemBean> getContent() {
            return content;
        }

        public void setContent(List<TemplateItemBean> content) {
            this.content = content;
        }
    }
}
