/*
 * Wraps a list of DataBean entries, each holding three strings: year, created_at and description.
 */
package com.telnono.common.data.customer.foot;

import java.util.List;

public class FootBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * FootNewBean reuses this type for its own lists, so adding or renaming a field here changes
     * both classes.
     */
    public static class DataBean {
        /**
         * year is stored per entry and is not derived from created_at; the two are set
         * independently.
         */
        private String year;
        private String created_at;
        private String description;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
