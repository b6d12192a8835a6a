/*
 * Holds the log-in answer in two parts: data with the user id, and meta with the access_token and
 * authorization strings.
 */
package com.telnono.common.data.login;

/**
 * The answer of a log-in on a team's server: the user's id and the token.
 */
public class LoginBean {
    private DataBean data;
    private MetaBean meta;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public static class DataBean {
        /**
         * An Integer, not an int, so it reads null until set. Unboxing it into an int, as in int
         * id = getUser_id(), throws NullPointerException when it is null.
         */
        private Integer user_id;

        public Integer getUser_id() {
            return user_id;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }
    }

    public static class MetaBean {
        private String access_token;
        /**
         * access_token and authorization are kept as separate Strings, so setting one leaves the
         * other null.
         */
        private String authorization;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getAuthorization() {
            return authorization;
        }

        public void setAuthorization(String authorization) {
            this.authorization = authorization;
        }
    }
}
