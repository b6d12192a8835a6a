/*
 * Pairs a customer id and an avatar string with a selection flag that starts false.
 */
package com.telnono.common.data.work.ignore;

public class IgnoreBean {
    private String customer_id;
    private String avatar;
    private boolean isSelect;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Follows the is/set pattern for a boolean, so JavaBeans naming sees the property as select,
     * not isSelect.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
