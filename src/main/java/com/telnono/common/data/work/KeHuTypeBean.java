/*
 * Holds a list of entries with an int id, a name and an int is_solid flag. The entries are
 * Serializable and the wrapper is not.
 */
package com.telnono.common.data.work;

import java.io.Serializable;
import java.util.List;

public class KeHuTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same fields as JueSeListBean.DataBean and YiXiangListBean.DataBean, yet is a
     * distinct class, so an entry of one cannot stand in for another.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private int is_solid;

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

        public int getIs_solid() {
            return is_solid;
        }

        public void setIs_solid(int is_solid) {
            this.is_solid = is_solid;
        }
    }
}
