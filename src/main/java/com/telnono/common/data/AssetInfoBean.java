/*
 * Holds an account's summary amounts as strings together with a list of per-token entries, each
 * entry carrying a balance, logo, address and token name. Setters store what they are given and
 * getters hand back the same references, so nothing is parsed, copied or validated here.
 */
package com.telnono.common.data;

import java.io.Serializable;
import java.util.List;

public class AssetInfoBean {

    private String balance;
    private String lock;
    private String frozen;
    private String pool_balance;
    /**
     * The getter returns this list itself, so a caller that adds or removes entries changes this
     * bean; it stays null until setAssets runs.
     */
    private List<AssetsBean> assets;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public String getFrozen() {
        return frozen;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public String getPool_balance() {
        return pool_balance;
    }

    public void setPool_balance(String pool_balance) {
        this.pool_balance = pool_balance;
    }

    public List<AssetsBean> getAssets() {
        return assets;
    }

    public void setAssets(List<AssetsBean> assets) {
        this.assets = assets;
    }

    /**
     * Only this nested entry type implements Serializable, so an entry can go through Java
     * serialization on its own while the enclosing bean cannot.
     */
    public static class AssetsBean implements Serializable {

        private String token_balance;
        private String logo;
        private String token_address;
        private String token;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getToken_address() {
            return token_address;
        }

        public void setToken_address(String token_address) {
            this.token_address = token_address;
        }

        public String getToken_balance() {
            return token_balance;
        }

        public void setToken_balance(String token_balance) {
            this.token_balance = token_balance;
        }
    }
}
