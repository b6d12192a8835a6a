/*
 * Pairs a time entry, holding one date string, with a data entry holding four int counts named
 * older, newer, intent and deal.
 */
package com.telnono.common.data.home;

public class HomeCustomerTrendBean {

    /**
     * Both nested beans are null until set, so getData must be checked before any count is read.
     */
    private TimeBean time;
    private DataBean data;

    public TimeBean getTime() {
        return time;
    }

    public void setTime(TimeBean time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class TimeBean {

        private String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * This DataBean is distinct from the one nested in TranFunnelBean in the same package, so
     * references must name the enclosing class.
     */
    public static class DataBean {

        /**
         * Counts are primitives and read as 0 when never set, which looks the same as a real zero.
         */
        private int older_num;
        private int newer_num;
        private int intent_num;
        private int deal_num;

        public int getOlder_num() {
            return older_num;
        }

        public void setOlder_num(int older_num) {
            this.older_num = older_num;
        }

        public int getNewer_num() {
            return newer_num;
        }

        public void setNewer_num(int newer_num) {
            this.newer_num = newer_num;
        }

        public int getIntent_num() {
            return intent_num;
        }

        public void setIntent_num(int intent_num) {
            this.intent_num = intent_num;
        }

        public int getDeal_num() {
            return deal_num;
        }

        public void setDeal_num(int deal_num) {
            this.deal_num = deal_num;
        }
    }
}
