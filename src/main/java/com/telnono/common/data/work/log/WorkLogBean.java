/*
 * Wraps a list of DataBean rows, each holding five strings: username, action_name, ip, remark and
 * created_at. Everything is text, including the time and the address, so no parsing or ordering
 * happens here. getData returns whatever list was set, and null by default.
 */
package com.telnono.common.data.work.log;

import java.util.List;

public class WorkLogBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Nested and static, so rows are made without an outer WorkLogBean. Other files declare their
     * own DataBean too, so outside code names this one WorkLogBean.DataBean.
     */
    public static class DataBean {
        private String username;
        private String action_name;
        private String ip;
        private String remark;
        private String created_at;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAction_name() {
            return action_name;
        }

        public void setAction_name(String action_name) {
            this.action_name = action_name;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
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
    }
}
