/*
 * Describes four funnel stages, total, repeat, intent and deal, each a DataBean of number and
 * percent strings, plus a deal_info text and a work_url string.
 */
package com.telnono.common.data.home;

public class TranFunnelBean {

    /**
     * Stage beans are null until set, so each must be checked before its number or percent is
     * read.
     */
    private DataBean total;
    private DataBean repeat;
    private DataBean intent;
    private DataBean deal;
    private String deal_info;
    private String work_url;

    /**
     * Returned as stored; the string is not checked as a URL.
     */
    public String getWork_url() {
        return work_url;
    }

    public void setWork_url(String work_url) {
        this.work_url = work_url;
    }

    public DataBean getTotal() {
        return total;
    }

    public void setTotal(DataBean total) {
        this.total = total;
    }

    public DataBean getRepeat() {
        return repeat;
    }

    public void setRepeat(DataBean repeat) {
        this.repeat = repeat;
    }

    public DataBean getIntent() {
        return intent;
    }

    public void setIntent(DataBean intent) {
        this.intent = intent;
    }

    public DataBean getDeal() {
        return deal;
    }

    public void setDeal(DataBean deal) {
        this.deal = deal;
    }

    public String getDeal_info() {
        return deal_info;
    }

    public void setDeal_info(String deal_info) {
        this.deal_info = deal_info;
    }

    public static class DataBean {

        /**
         * Number and percent are stored separately as text; nothing derives the percent from the
         * numbers, so the two can disagree.
         */
        private String number;
        private String percent;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }
    }
}
