/*
 * Stand-in for the Baidu location SDK (com.baidu.location, not served; a device service): the
 * position reported is the one a setting of this machine gives (see LocationClient).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports this machine's position: system property baidu.location (else environment variable
 * BAIDU_LOCATION) as "latitude,longitude[,city[,address]]". Unset or unreadable, each fix reports
 * TypeServerError with no position. One fix per start(), delivered on the main thread.
 */
public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        handler.post(() -> {
            if (!started) return;
            BDLocation location = locate();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        });
    }

    public void stop() {
        started = false;
    }

    static BDLocation locate() {
        BDLocation location = new BDLocation();
        String setting = System.getProperty("baidu.location", System.getenv("BAIDU_LOCATION"));
        if (setting == null) return location;
        String[] parts = setting.split(",", 4);
        try {
            location.latitude = Double.parseDouble(parts[0].trim());
            location.longitude = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            return location;
        }
        location.locType = BDLocation.TypeNetWorkLocation;
        location.city = parts.length > 2 ? parts[2].trim() : "";
        location.addrStr = parts.length > 3 ? parts[3].trim() : "";
        if (!location.city.isEmpty()) {
            location.poiList = new java.util.ArrayList<>();
            location.poiList.add(new Poi(location.city, location.addrStr));
        }
        return location;
    }
}
