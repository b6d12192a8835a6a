/*
 * Keeps a set of wallets in one shared MMKV store. Each wallet is saved as JSON under its own
 * address, and a JSON list of addresses under a fixed key records which wallets exist and in what
 * order. Reads go through getAllKeys and then look up each address; create, delete and
 * resetWallets update both the per-address entries and that list. A separate key holds the address
 * picked as the home wallet, and backup flags live under a prefix joined with an address.
 */
package com.telnono.common.utils;

import com.google.gson.reflect.TypeToken;
import com.telnono.common.data.WalletBean;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletUtil {

    /**
     * Holds the JSON array of addresses; its order is the order getAllWallets returns.
     */
    private static final String SP_WALLETS_KEY = "sp_wallets_key";//所有钱包的地址集合
    /**
     * Used as a prefix: the address is appended to make one boolean key per wallet, e.g. "abc"
     * gives "sp_has_backupabc".
     */
    public static final String SP_HAS_BACKUP = "sp_has_backup";//是否备份
    /**
     * Holds one address; an empty string means none is chosen and getHomeWallet falls back to the
     * first wallet.
     */
    private static final String SP_HOME_WALLET = "sp_home_wallet";//首页钱包

    private static final MMKV mmkv = MmkvUtil.getInstance();

    /**
     * Each call returns a new mutable list, so callers may add or remove and write it back. A
     * missing or empty value, or JSON that parses to null, gives an empty list.
     */
    public static List<String> getAllKeys(){
        String keys = mmkv.decodeString(SP_WALLETS_KEY);
        List<String> list = null;
        if (keys != null && !keys.isEmpty()) {
            list = GsonUtil.getInstance().fromJson(keys, new TypeToken<List<String>>(){}.getType());
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * An address whose entry is missing or empty is skipped, so the result can be shorter than the
     * key list.
     */
    public static List<WalletBean> getAllWallets(){
        List<WalletBean> beans = new ArrayList<>();
        List<String> list = getAllKeys();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String info = mmkv.decodeString(list.get(i));
                if (info != null && !info.isEmpty()) {
                    WalletBean bean = GsonUtil.getInstance().fromJson(info,WalletBean.class);
                    beans.add(bean);
                }
            }
        }
        return beans;
    }

    /**
     * The wallet entry is written before its address is appended to the list. The address is
     * appended as given, without looking for it in the list first.
     */
    public static void create(WalletBean bean){
        if (bean == null)return;
        String walletJsonStr = GsonUtil.getInstance().toJson(bean);
        mmkv.encode(bean.getAddress(),walletJsonStr);

        List<String> list = getAllKeys();
        list.add(bean.getAddress());
        String keys = GsonUtil.getInstance().toJson(list);
        mmkv.encode(SP_WALLETS_KEY,keys);
    }


    /**
     * Both here and in existByName the argument must not be null, since equals is called on it;
     * the match is exact.
     */
    public static boolean existByWords(String words){
        List<WalletBean> list = getAllWallets();
        boolean isExist = false;
        for (int i = 0; i < list.size(); i++) {
            if (words.equals(list.get(i).getMnemonic())) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }
    public static boolean existByName(String name){
        List<WalletBean> list = getAllWallets();
        boolean isExist = false;
        for (int i = 0; i < list.size(); i++) {
            if (name.equals(list.get(i).getWallet_name())) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * Refuses when the list holds one address or none, so the last wallet cannot be deleted.
     * Returns true even when the address was not in the list.
     */
    public static boolean delete(String address){
        if (address ==null || address.isEmpty())return false;

        List<String> list = getAllKeys();
        if (list.size() <= 1)return false;

        list.remove(address);
        String keys = GsonUtil.getInstance().toJson(list);
        mmkv.encode(SP_WALLETS_KEY,keys);

        mmkv.remove(address);

        // Clears the home pointer if it named the deleted wallet, so getHomeWallet falls back to
        // the first wallet left.
        if (address.equals(mmkv.decodeString(SP_HOME_WALLET))){
            mmkv.encode(SP_HOME_WALLET,"");
        }


        return true;
    }

    /**
     * Removes the list first and then each entry. Returns each address mapped to the wallet as it
     * was stored, or to null where its entry was missing.
     */
    public static Map<String,WalletBean> clearAllWallet(){
        Map<String,WalletBean> map = new HashMap<>();
        List<String> list = getAllKeys();
        mmkv.remove(SP_WALLETS_KEY);
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String key = list.get(i);
                WalletBean walletBean = getWallet(key);
                map.put(key,walletBean);
                mmkv.remove(key);
            }
        }
        return map;
    }


    /**
     * Replaces the whole store with the given list, and a null or empty list leaves it unchanged.
     * Password and mnemonic are copied from the old stored copy of the same address into the
     * passed beans. For example, with A stored with password p and a list of A and B, A is saved
     * with p, B is saved as given, the list becomes [A, B], and any old address not passed is
     * dropped.
     */
    public static void resetWallets(List<WalletBean> list){
        if (list == null || list.size() == 0)return;
        List<String> listKey = new ArrayList<>();
        Map<String,WalletBean> map = clearAllWallet();
        for (int i = 0; i < list.size(); i++) {
            WalletBean bean = list.get(i);
            String address = bean.getAddress();
            if (map.containsKey(address)){
                bean.setPwd(map.get(address).getPwd());
                bean.setMnemonic(map.get(address).getMnemonic());
            }
            String walletJsonStr = GsonUtil.getInstance().toJson(bean);
            mmkv.encode(address,walletJsonStr);
            listKey.add(bean.getAddress());
        }
        String keys = GsonUtil.getInstance().toJson(listKey);
        mmkv.encode(SP_WALLETS_KEY,keys);

    }

    /**
     * Only the wallet entry is rewritten and the address list stays the same. An unknown address
     * does nothing, and the same holds for modifyPwd.
     */
    public static void modifyName(String address,String newName){
        List<WalletBean> list = getAllWallets();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                WalletBean bean = list.get(i);
                if (address.equals(bean.getAddress())){
                    bean.setWallet_name(newName);
                    mmkv.encode(bean.getAddress(),GsonUtil.getInstance().toJson(bean));
                    break;
                }

            }
        }
    }

    public static void modifyPwd(String address,String newPwd){
        List<WalletBean> list = getAllWallets();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                WalletBean bean = list.get(i);
                if (address.equals(bean.getAddress())){
                    bean.setPwd(newPwd);
                    mmkv.encode(bean.getAddress(),GsonUtil.getInstance().toJson(bean));
                    break;
                }
            }
        }
    }

    public static boolean hasWallet(){
        return getAllKeys().size() > 0;
    }

    /**
     * Matches on wallet name, not address, and both name and password must be equal.
     */
    public static boolean unLockByPwd(String account,String pwd){
        boolean unLock = false;
        List<WalletBean> list = getAllWallets();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (account.equals(list.get(i).getWallet_name()) &&
                        pwd.equals(list.get(i).getPwd())){
                    unLock = true;
                    break;
                }
            }
        }
        return unLock;
    }

    /**
     * Reads the one entry directly, and a missing or empty entry gives false.
     */
    public static boolean verifyPwd(String address, String pwd){
        String json = mmkv.decodeString(address);
        if (json != null && !json.isEmpty()){
            return pwd.equals(GsonUtil.getInstance().fromJson(json,WalletBean.class).getPwd());
        }else {
            return false;
        }
    }

    public static WalletBean getWallet(String address){
        String json = mmkv.decodeString(address);
        if (json != null && !json.isEmpty()){
            return GsonUtil.getInstance().fromJson(json,WalletBean.class);
        }
        return null;
    }

    public static void setHomeWallet(String address){
        mmkv.encode(SP_HOME_WALLET,address);
    }

    /**
     * Returns null when there are no wallets, and also when a home address is set but matches no
     * wallet.
     */
    public static WalletBean getHomeWallet(){
        List<WalletBean> list = WalletUtil.getAllWallets();
        if (list.size() == 0){
            return null;
        }
        String address = mmkv.decodeString(SP_HOME_WALLET);
        if (address == null || address.isEmpty()){
            return list.get(0);
        }

        WalletBean walletBean = null;
        for (int i = 0; i < list.size(); i++) {
            if (address.equals(list.get(i).getAddress())){
                walletBean = list.get(i);
                break;
            }
        }
        return walletBean;
    }

    public static void setHasBackup(String address,boolean hasBackup){
        mmkv.encode(SP_HAS_BACKUP+address,hasBackup);
    }

    public static boolean hasBackup(String address){
        // For an address never set, MMKV's decodeBool returns false.
        return mmkv.decodeBool(SP_HAS_BACKUP+address);
    }

}
