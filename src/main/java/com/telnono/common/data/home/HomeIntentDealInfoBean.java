/*
 * Holds a URL string, two CountBean figures for intention and deal, and an IncreaseBean of two
 * strings. Intention and deal share the one CountBean type, each with total, week and month ints
 * that read 0 until set.
 */
package com.telnono.common.data.home;

public class HomeIntentDealInfoBean {
    private String work_url;
    /**
     * Both fields use CountBean but are set separately, so setting one never fills the other, and
     * an unset one stays null.
     */
    private CountBean intention;
    private CountBean deal;
    private IncreaseBean increase;

    public String getWork_url() {
        return work_url;
    }

    public void setWork_url(String work_url) {
        this.work_url = work_url;
    }

    public CountBean getIntention() {
        return intention;
    }

    public void setIntention(CountBean intention) {
        this.intention = intention;
    }

    public CountBean getDeal() {
        return deal;
    }

    public void setDeal(CountBean deal) {
        this.deal = deal;
    }

    public IncreaseBean getIncrease() {
        return increase;
    }

    public void setIncrease(IncreaseBean increase) {
        this.increase = increase;
    }

    public static class CountBean {
        private int total;
        private int week;
        private int month;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getWeek() {
            return week;
        }

        public void setWeek(int week) {
            this.week = week;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }
    }

    public static class IncreaseBean {
        /**
         * circle and same are Strings with no parsing, so they keep whatever text was stored, and
         * comparing them as numbers needs a conversion first.
         */
        private String circle;
        private String same;

        public String getCircle() {
            return circle;
        }

        public void setCircle(String circle) {
            this.circle = circle;
        }

        public String getSame() {
            return same;
        }

        public void setSame(String same) {
            this.same = same;
        }
    }
}
