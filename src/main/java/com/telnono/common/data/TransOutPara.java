/*
 * Holds a balance with recommended, minimum and maximum values, all as unparsed strings.
 */
package com.telnono.common.data;

public class TransOutPara {

    private String balance;
    private String miner_recommend;
    private String min_miner;
    private String max_miner;

    public String getMiner_recommend() {
        return miner_recommend;
    }

    public void setMiner_recommend(String miner_recommend) {
        this.miner_recommend = miner_recommend;
    }

    /**
     * Nothing here compares min_miner, miner_recommend and max_miner; any range or ordering among
     * them is left to callers.
     */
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

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

}
