/*
 * Holds a list of message entries, each with an id, type, title, content, creation time, a read
 * flag and a nested params holder. Only the entries and their params are Serializable, not the
 * list wrapper. A single entry can be written out on its own, but the wrapper cannot.
 */
package com.telnono.common.data.message;

import java.io.Serializable;
import java.util.List;

public class SystemMsgListBean {
    /**
     * Null until setData runs, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so the default one follows from the class shape. Adding or
     * removing a field makes older serialized entries unreadable.
     */
    public static class DataBean implements Serializable {
        private String id;
        private int type;
        private String title;
        private String content;
        private String created_at;
        /**
         * An int flag that reads 0 when it is never set.
         */
        private int is_read;
        /**
         * Must stay a Serializable type. Otherwise, serializing a DataBean whose params is not
         * null throws NotSerializableException.
         */
        private ParamsBean params;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public ParamsBean getParams() {
            return params;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public static class ParamsBean implements Serializable {
            private String customer_id;
            private String task_id;

            public String getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public String getTask_id() {
                return task_id;
            }

            public void setTask_id(String task_id) {
                this.task_id = task_id;
            }
        }
    }
}
