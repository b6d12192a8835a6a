/*
 * Holds a list of finance entries. Each entry has an order number, total amount, three payment
 * strings, remark, creation time and a customer holder that nests a sale holder with a real name.
 * Reaching real_name walks three levels, entry to customer to sale, and any level can be null.
 * None of these types is Serializable.
 */
package com.telnono.common.data.work;

import java.util.List;

public class FinanceListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String order_sn;
        /**
         * The amount is a string, so adding amounts across entries needs parsing first. For
         * example, "100.50" and "20" sum to 120.50.
         */
        private String total_amount;
        private String pay_name;
        private String pay_method;
        private String pay_account;
        private String remark;
        private String created_at;
        /**
         * Null when absent. getCustomer().getSale().getReal_name() throws NullPointerException if
         * either customer or sale is missing.
         */
        private CustomerBean customer;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getPay_method() {
            return pay_method;
        }

        public void setPay_method(String pay_method) {
            this.pay_method = pay_method;
        }

        public String getPay_account() {
            return pay_account;
        }

        public void setPay_account(String pay_account) {
            this.pay_account = pay_account;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        /**
         * A separate class from the CustomerBean types in the project package; it holds a name and
         * a nested sale rather than ids.
         */
        public static class CustomerBean {
            private String name;
            private SaleBean sale;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public SaleBean getSale() {
                return sale;
            }

            public void setSale(SaleBean sale) {
                this.sale = sale;
            }

            /**
             * Holds only real_name, the deepest value in an entry.
             */
            public static class SaleBean {
                private String real_name;

                public String getReal_name() {
                    return real_name;
                }

                public void setReal_name(String real_name) {
                    this.real_name = real_name;
                }
            }
        }
    }
}
