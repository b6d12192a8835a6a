/*
 * Holds four counts as strings (late, early, lack, miner) with plain getters and setters and no
 * checks. Each field stays null until its setter runs, and callers that want numbers must parse
 * the strings themselves.
 */
package com.telnono.common.data.work.homework;

public class MySignInfoBean {
    private String late_num;
    private String early_num;
    private String lack_num;
    private String miner_num;

    public String getLate_num() {
        return late_num;
    }

    public void setLate_num(String late_num) {
        this.late_num = late_num;
    }

    public String getEarly_num() {
        return early_num;
    }

    public void setEarly_num(String early_num) {
        this.early_num = early_num;
    }

    public String getLack_num() {
        return lack_num;
    }

    public void setLack_num(String lack_num) {
        this.lack_num = lack_num;
    }

    public String getMiner_num() {
        return miner_num;
    }

    public void setMiner_num(String miner_num) {
        this.miner_num = miner_num;
    }
}
