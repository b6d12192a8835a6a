/*
 * Groups four strings, address, mnemonic, pwd and wallet_name, behind plain accessors with no
 * checks.
 */
package com.telnono.common.data;

public class WalletBean {
    /**
     * Every field starts null, and each getter returns whatever its setter last stored, null
     * included, so callers must check before use.
     */
    private String address;
    private String mnemonic;
    private String pwd;
    private String wallet_name;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getWallet_name() {
        return wallet_name;
    }

    public void setWallet_name(String wallet_name) {
        this.wallet_name = wallet_name;
    }
}
