/*
 * Holds one message: title, body, content, time, status and customer id strings, an is_share int,
 * and four lists of small entries. Remarks entries carry only info, while Foot, Intent and History
 * entries each carry info and time. Those three have the same shape but are distinct types, so a
 * list of one cannot be assigned to a field of another. Each list reads null until set and is
 * handed back by reference.
 */
package com.telnono.common.data.home;

import java.util.List;

public class MessageReceiverBean {
    private String title;
    private String body;
    private String content;
    private String time;
    private String status;
    /**
     * A String here, while the home customer beans keep customer ids as ints, so matching the two
     * needs a conversion.
     */
    private String customer_id;
    /**
     * An int flag rather than a boolean; it reads 0 when never set.
     */
    private int is_share;
    /**
     * The element type is Remarks, but the field and its accessors are named remark, so getRemark
     * and setRemark are the accessors to use.
     */
    private List<Remarks> remark;
    private List<Foot> foot;
    private List<Intent> intent;
    private List<History> history;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public int getIs_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public List<Remarks> getRemark() {
        return remark;
    }

    public void setRemark(List<Remarks> remark) {
        this.remark = remark;
    }

    public List<Foot> getFoot() {
        return foot;
    }

    public void setFoot(List<Foot> foot) {
        this.foot = foot;
    }

    public List<Intent> getIntent() {
        return intent;
    }

    public void setIntent(List<Intent> intent) {
        this.intent = intent;
    }

    public List<History> getHistory() {
        return history;
    }

    public void setHistory(List<History> history) {
        this.history = history;
    }

    public static class Remarks {
        private String info;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }

    public static class Foot {
        private String info;
        private String time;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Inside MessageReceiverBean, the simple name Intent means this nested class and shadows any
     * imported type of that name, so any other Intent there needs its full name.
     */
    public static class Intent {
        private String info;
        private String time;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public static class History {
        private String info;
        private String time;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
