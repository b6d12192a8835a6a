/*
 * Holds a customer id, name and avatar behind accessors, plus a public isCheck flag with no
 * accessor that callers read and write directly.
 */
package com.telnono.common.data.customer;

public class CustomerRelateListBean {
    private String customer_id;
    private String name;
    private String avatar;
    /**
     * Starts false for each new instance.
     */
    public boolean isCheck;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
