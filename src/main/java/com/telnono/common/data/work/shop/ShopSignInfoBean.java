/*
 * Holds eight string fields with a getter and setter each; seven are named as counts or times and
 * one, on_rate, as a rate. No field is derived from another here. The bean does not check that the
 * counts add up, or that on_rate agrees with sign_num against should_num, so every figure arrives
 * exactly as given.
 */
package com.telnono.common.data.work.shop;

public class ShopSignInfoBean {

    private String should_num;
    private String miner_num;
    private String sign_num;

    private String early_num;
    private String no_sign;
    private String late_num;
    private String no_sign_times;
    /**
     * Because on_rate is text, any percent sign or decimal format comes from whoever fills it.
     */
    private String on_rate;

    public String getShould_num() {
        return should_num;
    }

    public void setShould_num(String should_num) {
        this.should_num = should_num;
    }

    public String getSign_num() {
        return sign_num;
    }

    public void setSign_num(String sign_num) {
        this.sign_num = sign_num;
    }

    public String getNo_sign_times() {
        return no_sign_times;
    }

    public void setNo_sign_times(String no_sign_times) {
        this.no_sign_times = no_sign_times;
    }

    public String getLate_num() {
        return late_num;
    }

    public void setLate_num(String late_num) {
        this.late_num = late_num;
    }

    public String getOn_rate() {
        return on_rate;
    }

    public void setOn_rate(String on_rate) {
        this.on_rate = on_rate;
    }

    public String getEarly_num() {
        return early_num;
    }

    public void setEarly_num(String early_num) {
        this.early_num = early_num;
    }

    public String getMiner_num() {
        return miner_num;
    }

    public void setMiner_num(String miner_num) {
        this.miner_num = miner_num;
    }

    public String getNo_sign() {
        return no_sign;
    }

    public void setNo_sign(String no_sign) {
        this.no_sign = no_sign;
    }
}
