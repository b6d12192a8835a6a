/*
 * Splits the log-in answer into two nested holders: DataBean carries base_url, expire_time and
 * type, and MetaBean carries two token strings. The outer class creates neither holder, so getData
 * and getMeta return null until a setter runs.
 */
package com.telnono.common.data.login;

/**
 * The answer of the account log-in: the team's server, the end of its service, the user's role
 * (above 3: none chosen yet) and the token.
 */
public class NewLoginBean {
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
        private String base_url;
        /**
         * Kept as the raw string. Nothing here parses or compares it, so a caller that checks
         * expiry has to parse it itself.
         */
        private String expire_time;
        /**
         * Primitive, so a missing value reads as 0 rather than null.
         */
        private int type;

        public String getBase_url() {
            return base_url;
        }

        public void setBase_url(String base_url) {
            this.base_url = base_url;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class MetaBean {
        private String access_token;
        /**
         * Held beside access_token as a second, separate string. Neither is derived from the other
         * here.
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
