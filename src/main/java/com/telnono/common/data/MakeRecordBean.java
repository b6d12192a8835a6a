/*
 * Holds one record's id, amounts, creation time and status as strings. The five amount getters do
 * not return the stored text directly: each passes it through NumberUtils.keepMaxDown with 4 as
 * the second argument, while id, create_time and status come back unchanged.
 */
package com.telnono.common.data;

import com.telnono.common.utils.NumberUtils;

public class MakeRecordBean {

    private String id;
    private String frozen_amount;
    private String original_frozen;
    private String total_amount;
    private String profit;
    private String lock_amount;
    private String create_time;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Setters keep the raw string, so reading a value back can give different text than was
     * stored, and the conversion runs again on every call rather than being cached.
     */
    public String getFrozen_amount() {
        return NumberUtils.keepMaxDown(frozen_amount,4);
    }

    public void setFrozen_amount(String frozen_amount) {
        this.frozen_amount = frozen_amount;
    }

    public String getOriginal_frozen() {
        return NumberUtils.keepMaxDown(original_frozen,4);
    }

    public void setOriginal_frozen(String original_frozen) {
        this.original_frozen = original_frozen;
    }

    public String getTotal_amount() {
        return NumberUtils.keepMaxDown(total_amount,4);
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getProfit() {
        return NumberUtils.keepMaxDown(profit,4);
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getLock_amount() {
        return NumberUtils.keepMaxDown(lock_amount,4);
    }

    public void setLock_amount(String lock_amount) {
        this.lock_amount = lock_amount;
    }

    /**
     * Returned exactly as stored, with no conversion.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
