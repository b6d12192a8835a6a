/*
 * Groups customers into four buckets, deal, intent, newer and older. Each bucket is a SpreadBean
 * holding an int total and a list of DataBean entries with id, name and avatar. Any bucket is null
 * until its setter runs.
 */
package com.telnono.common.data.customer;

import java.util.List;

public class CustomerSpreadBean {
    private SpreadBean deal;
    private SpreadBean intent;
    private SpreadBean newer;
    private SpreadBean older;

    public SpreadBean getDeal() {
        return deal;
    }

    public void setDeal(SpreadBean deal) {
        this.deal = deal;
    }

    public SpreadBean getIntent() {
        return intent;
    }

    public void setIntent(SpreadBean intent) {
        this.intent = intent;
    }

    public SpreadBean getNewer() {
        return newer;
    }

    public void setNewer(SpreadBean newer) {
        this.newer = newer;
    }

    public SpreadBean getOlder() {
        return older;
    }

    public void setOlder(SpreadBean older) {
        this.older = older;
    }

    public static class SpreadBean {
        /**
         * Set separately from data, so it need not equal data.size(); code showing a count should
         * not assume the two match.
         */
        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }
    }

    /**
     * Shared by all four buckets.
     */
    public static class DataBean {
        /**
         * customer_id is an int here, unlike the String ids in the other customer beans.
         */
        private int customer_id;
        private String name;
        private String avatar;

        public int getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
