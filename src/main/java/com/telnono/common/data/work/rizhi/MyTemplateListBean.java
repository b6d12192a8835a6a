/*
 * Three levels deep: the outer list holds DataBean entries, each with a name and an ItemsBean, and
 * that ItemsBean's own list holds DataBeanX entries carrying only a tpl_id. To reach an id, code
 * walks getData, then getItems, then getData again, and any level may be null.
 */
package com.telnono.common.data.work.rizhi;

import java.util.List;

public class MyTemplateListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private ItemsBean items;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ItemsBean getItems() {
            return items;
        }

        public void setItems(ItemsBean items) {
            this.items = items;
        }

        public static class ItemsBean {
            private List<DataBeanX> data;

            public List<DataBeanX> getData() {
                return data;
            }

            public void setData(List<DataBeanX> data) {
                this.data = data;
            }

            /**
             * Java forbids a nested class from sharing the simple name of a class that encloses
             * it, so this one can't be called DataBean.
             */
            public static class DataBeanX {
                private int tpl_id;

                public int getTpl_id() {
                    return tpl_id;
                }

                public void setTpl_id(int tpl_id) {
                    this.tpl_id = tpl_id;
                }
            }
        }
    }
}
