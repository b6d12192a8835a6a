/*
 * Wraps one DataBean that carries two lists of strings, type and level. Nothing is filled in by
 * default, so getData, getType and getLevel all return null until set, and the setters keep the
 * given lists themselves rather than copies.
 */
package com.telnono.common.data.work.homework;

import java.util.List;

public class TaskConfigBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<String> type;
        private List<String> level;

        public List<String> getType() {
            return type;
        }

        public void setType(List<String> type) {
            this.type = type;
        }

        public List<String> getLevel() {
            return level;
        }

        public void setLevel(List<String> level) {
            this.level = level;
        }
    }
}
