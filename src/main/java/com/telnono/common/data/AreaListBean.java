/*
 * Holds a three-level tree: a list of DataBean entries, each with a list of ItemsBeanX entries,
 * each of which has a list of ItemsBean leaves. Every level carries an int id and a String name.
 * Only the first two levels have an items list, so the depth is fixed at three. Accessors store
 * and return the lists as given, with no copy and no null check.
 */
package com.telnono.common.data;

import java.util.List;

public class AreaListBean {
    /**
     * Stays null until setData is called, so callers walking the tree must check each items list
     * before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private List<ItemsBeanX> items;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ItemsBeanX> getItems() {
            return items;
        }

        public void setItems(List<ItemsBeanX> items) {
            this.items = items;
        }

        public static class ItemsBeanX {
            private int id;
            private String name;
            private List<ItemsBean> items;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * Leaf level: it has no items field, so the tree ends here.
             */
            public static class ItemsBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
