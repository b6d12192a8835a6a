/*
 * Pairs a year string with a list of FootBean.DataBean entries. Each entry has its own year field,
 * and nothing here checks that they match.
 */
package com.telnono.common.data.customer.foot;

import java.util.List;

public class FootNewBean {
    private String year;
    private List<FootBean.DataBean> data;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<FootBean.DataBean> getData() {
        return data;
    }

    public void setData(List<FootBean.DataBean> data) {
        this.data = data;
    }
}
