/*
 * Holds a single list of ShopClerkListBean entries under data, which stays null until setData is
 * called.
 */
package com.telnono.common.data.home;

import com.telnono.common.data.work.shop.ShopClerkListBean;

import java.util.List;

public class SearchUserBean {
    private List<ShopClerkListBean> data;

    public List<ShopClerkListBean> getData() {
        return data;
    }

    public void setData(List<ShopClerkListBean> data) {
        this.data = data;
    }
}
