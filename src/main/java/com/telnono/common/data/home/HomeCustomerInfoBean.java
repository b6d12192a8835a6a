/*
 * Holds two plain counts, older and newer, and three groups named all, intention and deal, each a
 * total with a list of customer items. Items in the all group carry avatar directly, while
 * intention and deal items reach it through a nested BaseBean, so reading an avatar takes one more
 * step there. Deal items reuse the intention item type by subclassing it. Ints read 0 and objects
 * and lists read null until their setters run, and nothing checks a total against the size of its
 * list.
 */
package com.telnono.common.data.home;

import java.util.List;

public class HomeCustomerInfoBean {
    /**
     * older and newer are ints, so an absent value and a real zero look the same.
     */
    private int older;
    private int newer;
    private AllBean all;
    private IntentionBean intention;
    private DealBean deal;

    public int getOlder() {
        return older;
    }

    public void setOlder(int older) {
        this.older = older;
    }

    public int getNewer() {
        return newer;
    }

    public void setNewer(int newer) {
        this.newer = newer;
    }

    public AllBean getAll() {
        return all;
    }

    public void setAll(AllBean all) {
        this.all = all;
    }

    public IntentionBean getIntention() {
        return intention;
    }

    public void setIntention(IntentionBean intention) {
        this.intention = intention;
    }

    public DealBean getDeal() {
        return deal;
    }

    public void setDeal(DealBean deal) {
        this.deal = deal;
    }

    public static class AllBean {
        private int total;
        /**
         * The list is kept by reference: getItems returns the same list that setItems got, so
         * editing it edits this bean.
         */
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * ItemsBean is the item type of AllBean only; IntentionBean and DealBean use ItemsBeanX
         * and its subclass instead.
         */
        public static class ItemsBean {
            private int customer_id;
            private String avatar;
            private int role_id;

            public int getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(int customer_id) {
                this.customer_id = customer_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getRole_id() {
                return role_id;
            }

            public void setRole_id(int role_id) {
                this.role_id = role_id;
            }
        }
    }

    public static class IntentionBean {
        private int total;
        private List<ItemsBeanX> items;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ItemsBeanX> getItems() {
            return items;
        }

        public void setItems(List<ItemsBeanX> items) {
            this.items = items;
        }

        public static class ItemsBeanX {
            private int customer_id;
            private int role_id;
            /**
             * Null until setBase is called, so getBase().getAvatar() throws NullPointerException
             * on an item whose base was never set.
             */
            private BaseBean base;

            public int getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(int customer_id) {
                this.customer_id = customer_id;
            }

            public int getRole_id() {
                return role_id;
            }

            public void setRole_id(int role_id) {
                this.role_id = role_id;
            }

            public BaseBean getBase() {
                return base;
            }

            public void setBase(BaseBean base) {
                this.base = base;
            }
        }
    }

    public static class DealBean {
        private int total;
        private List<ItemsBeanXX> items;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ItemsBeanXX> getItems() {
            return items;
        }

        public void setItems(List<ItemsBeanXX> items) {
            this.items = items;
        }

        /**
         * Adds nothing to ItemsBeanX, so a deal item has exactly customer_id, role_id and base.
         * Being a subclass, it can be passed wherever an ItemsBeanX is expected, but an ItemsBeanX
         * is not an ItemsBeanXX.
         */
        public static class ItemsBeanXX extends IntentionBean.ItemsBeanX {
        }
    }

    /**
     * Declared directly in HomeCustomerInfoBean rather than inside IntentionBean, so ItemsBeanX,
     * and through it ItemsBeanXX, share this one type for the avatar.
     */
    public static class BaseBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
