/*
 * Holds a total plus four category counts, all ints that default to 0.
 */
package com.telnono.common.data.home;

public class TodayDynamicUnreadCountBean {

    /**
     * intent : 意向客户
     * receive : 待接待
     * record : 转跟进
     * project : 客户经营
     */

    private int total;
    /**
     * Each count is set on its own, and no setter adjusts total.
     */
    private int intent;
    private int receive;
    private int record;
    private int project;

    /**
     * Returns the stored total; it is not computed from intent, receive, record and project, so it
     * need not equal their sum.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getIntent() {
        return intent;
    }

    public void setIntent(int intent) {
        this.intent = intent;
    }

    public int getReceive() {
        return receive;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public int getRecord() {
        return record;
    }

    public void setRecord(int record) {
        this.record = record;
    }

    public int getProject() {
        return project;
    }

    public void setProject(int project) {
        this.project = project;
    }
}
