/*
 * Pairs a DataBean of four int counts, older_num, newer_num, intent_num and deal_num, with a
 * TimeBean that holds one date string. The counts are separate fields with no total, so a sum such
 * as 10 + 4 + 3 + 1 = 18 is left to the caller, and nothing checks that they fit together.
 */
package com.telnono.common.data.work.shop;

public class ShopFileListBean {
    private DataBean data;
    /**
     * time and data are set independently, so either may be null while the other is filled. The
     * date stays unparsed text.
     */
    private TimeBean time;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public TimeBean getTime() {
        return time;
    }

    public void setTime(TimeBean time) {
        this.time = time;
    }

    public static class DataBean {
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

    public static class TimeBean {
        private String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
