/*
 * Wraps a list of face entries, each with an int id, a face string and a local isCheck flag.
 */
package com.telnono.common.data.customer.face;

import java.util.List;

public class CustomerAllFace {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String face;
        /**
         * Starts false and is accessed through isCheck and setCheck, the JavaBeans form for a
         * boolean property.
         */
        private boolean isCheck;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }
}
