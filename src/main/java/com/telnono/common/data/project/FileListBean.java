/*
 * Holds a list of file entries, each with an int id, name, path, thumbnail, size, creation time
 * and a nested user holder that carries only a name. Nothing here is Serializable. Every field
 * stays null, or 0 for id, until a setter fills it.
 */
package com.telnono.common.data.project;

import java.util.List;

public class FileListBean {
    /**
     * Null until setData runs, so iterate only after checking it.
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
        private String file_name;
        private String file_path;
        private String thumb_img;
        /**
         * Size is a string, not a number, so sorting or summing by size needs parsing first. A
         * string sort puts "10" before "9".
         */
        private String size;
        private String created_at;
        /**
         * A nested holder with a single name. getUser().getName() throws NullPointerException if
         * user was never set.
         */
        private UserBean user;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public String getThumb_img() {
            return thumb_img;
        }

        public void setThumb_img(String thumb_img) {
            this.thumb_img = thumb_img;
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

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
