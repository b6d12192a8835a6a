/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a device service with native code that
 * is not served here. The client reports the position this machine is given by the system property
 * "crm.location" ("latitude,longitude[,place name[,address]]"); with no such setting it reports
 * nothing. Only the members the app calls.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /** Reports the machine's position once, on the main thread, when a position is set. */
    public void start() {
        started = true;
        final BDLocation location = BDLocation.fromSetting(System.getProperty("crm.location"), option);
        if (location == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        });
    }

    public void stop() {
        started = false;
    }
}
