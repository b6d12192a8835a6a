/*
 * Wraps one DataBean that splits templates into two lists, recent and other. RecentBean and
 * OtherBean have the same three fields, tpl_id, name and a TemplateItemBean list, but they are
 * unrelated classes. Code that treats both lists alike has to handle each type separately. Nothing
 * here checks that a tpl_id appears in only one list.
 */
package com.telnono.common.data.work.rizhi;

import java.util.List;

public class TemplateListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both lists start null, not empty, so reading either one needs a null check.
     */
    public static class DataBean {
        private List<RecentBean> recent;
        private List<OtherBean> other;

        public List<RecentBean> getRecent() {
            return recent;
        }

        public void setRecent(List<RecentBean> recent) {
            this.recent = recent;
        }

        public List<OtherBean> getOther() {
            return other;
        }

        public void setOther(List<OtherBean> other) {
            this.other = other;
        }

        /**
         * Same shape as OtherBean, but a field added here is not added there.
         */
        public static class RecentBean {
            private int tpl_id;
            private String name;
            /**
             * items is the caller's list itself, shared rather than copied, and is null until set.
             */
            private List<TemplateItemBean> items;

            public int getTpl_id() {
                return tpl_id;
            }

            public void setTpl_id(int tpl_id) {
                this.tpl_id = tpl_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<TemplateItemBean> getItems() {
                return items;
            }

            public void setItems(List<TemplateItemBean> items) {
                this.items = items;
            }
        }

        public static class OtherBean {
            private int tpl_id;
            private String name;
            private List<TemplateItemBean> items;

            public int getTpl_id() {
                return tpl_id;
            }

            public void setTpl_id(int tpl_id) {
                this.tpl_id = tpl_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<TemplateItemBean> getItems() {
                return items;
            }

            public void setItems(List<TemplateItemBean> items) {
                this.items = items;
            }
        }
    }
}
