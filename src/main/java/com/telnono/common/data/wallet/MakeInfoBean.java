/*
 * Carries six string values, three of them named for minimum, maximum and recommended counts, in a
 * plain bean with one getter and one setter per field. Every value is stored as text, so any
 * arithmetic, such as checking a count against the minimum and maximum, needs the caller to parse
 * it first. Each field stays null until its setter runs or a mapper fills it.
 */
package com.telnono.common.data.wallet;

public class MakeInfoBean {

    private String min_investment;
    private String investment_multiple;
    private String miner_recommend;
    private String min_miner;
    private String max_miner;
    private String recommend_address;

    public String getMin_investment() {
        return min_investment;
    }

    public void setMin_investment(String min_investment) {
        this.min_investment = min_investment;
    }

    public String getInvestment_multiple() {
        return investment_multiple;
    }

    public void setInvestment_multiple(String investment_multiple) {
        this.investment_multiple = investment_multiple;
    }

    public String getMiner_recommend() {
        return miner_recommend;
    }

    public void setMiner_recommend(String miner_recommend) {
        this.miner_recommend = miner_recommend;
    }

    public String getMin_miner() {
        return min_miner;
    }

    public void setMin_miner(String min_miner) {
        this.min_miner = min_miner;
    }

    public String getMax_miner() {
        return max_miner;
    }

    public void setMax_miner(String max_miner) {
        this.max_miner = max_miner;
    }

    public String getRecommend_address() {
        return recommend_address;
    }

    public void setRecommend_address(String recommend_address) {
        this.recommend_address = recommend_address;
    }
}
