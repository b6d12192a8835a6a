/*
 * Holds one search record: a keyword, a type string, an int target id and a nested DataBean with
 * an avatar.
 */
package com.telnono.common.data.home;

public class SearchRecordBean {
    private String keyword;
    private String type;
    private int target_id;
    /**
     * Null until setData is called, so getData().getAvatar() throws NullPointerException on a
     * record without it, while target_id reads 0 when unset.
     */
    private DataBean data;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
