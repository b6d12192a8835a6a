/*
 * Holds an int count beside a list of DataBean entries, each carrying one time string. The count
 * is a separate field, so nothing keeps it equal to the list's size.
 */
package com.telnono.common.data.work.kaoqin;

import java.util.List;

public class MySignRecordBean {
    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
