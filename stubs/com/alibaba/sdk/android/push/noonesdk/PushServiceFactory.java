/*
 * Stand-in for the Aliyun mobile push SDK (com.aliyun.ams:alicloud-android-push, not served here).
 * There is no push channel on this machine: the service registers this device under an id kept on
 * the device and keeps its aliases in the app's SharedPreferences file "alicloud_push", answering
 * every call through its callback at once.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

public class PushServiceFactory {
    private static LocalPushService service;

    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        service = new LocalPushService(app.getSharedPreferences("alicloud_push", Context.MODE_PRIVATE));
    }

    public static CloudPushService getCloudPushService() {
        if (service == null) throw new IllegalStateException("PushServiceFactory.init was not called");
        return service;
    }

    private static class LocalPushService implements CloudPushService {
        private final SharedPreferences prefs;
        private boolean registered;

        LocalPushService(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /**
         * This register ignores its context and checks no app key, unlike the Aliyun SDK, which
         * reads the app key and secret from the manifest and registers with its servers; here it
         * always succeeds, and the generated device id persists in the preferences, while the
         * registered flag lasts only as long as this service object.
         */
        @Override
        public void register(Context context, CommonCallback callback) {
            if (!prefs.contains("device_id")) {
                prefs.edit().putString("device_id", UUID.randomUUID().toString().replace("-", "")).commit();
            }
            registered = true;
            callback.onSuccess("success");
        }

        @Override
        public String getDeviceId() {
            return registered ? prefs.getString("device_id", null) : null;
        }

        @Override
        public void addAlias(String alias, CommonCallback callback) {
            if (!registered) {
                callback.onFailed("not_registered", "push service not registered");
            } else if (TextUtils.isEmpty(alias)) {
                callback.onFailed("invalid_alias", "alias is empty");
            } else {
                Set<String> aliases = aliases();
                aliases.add(alias);
                save(aliases);
                callback.onSuccess(alias);
            }
        }

        @Override
        public void removeAlias(String alias, CommonCallback callback) {
            if (!registered) {
                callback.onFailed("not_registered", "push service not registered");
                return;
            }
            Set<String> aliases = aliases();
            if (TextUtils.isEmpty(alias)) {
                aliases.clear();
            } else {
                aliases.remove(alias);
            }
            save(aliases);
            callback.onSuccess(alias == null ? "" : alias);
        }

        @Override
        public void listAliases(CommonCallback callback) {
            if (!registered) {
                callback.onFailed("not_registered", "push service not registered");
            } else {
                callback.onSuccess(TextUtils.join(",", aliases()));
            }
        }

        private Set<String> aliases() {
            return new TreeSet<>(prefs.getStringSet("aliases", new TreeSet<>()));
        }

        private void save(Set<String> aliases) {
            prefs.edit().putStringSet("aliases", aliases).commit();
        }
    }
}
