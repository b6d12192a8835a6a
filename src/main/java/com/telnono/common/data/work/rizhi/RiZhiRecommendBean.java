package com.telnono.common.data.work.rizhi;

import java.util.List;

public class RiZhiRecommendBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
