/*
 * Pairs an amount with a day_time label, both kept as unparsed strings and null until their
 * setters run.
 */
package com.telnono.common.data;

public class AssetStatisticsBean {

    private String amount;
    private String day_time;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDay_time() {
        return day_time;
    }

    public void setDay_time(String day_time) {
        this.day_time = day_time;
    }
}
