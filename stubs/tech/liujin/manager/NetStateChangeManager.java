/*
 * Stand-in for tech.liujin's network-state manager (not served). Only the members the app calls are present.
 */
package tech.liujin.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for tech.liujin's NetStateChangeManager (not served): keeps the listeners and tells
 * them each network state change handed to onNetStateChanged (the host's connectivity receiver,
 * or a test, reports them).
 */
public class NetStateChangeManager {
    public static final int NET_NONE = 0;
    public static final int NET_MOBILE = 1;
    public static final int NET_WIFI = 2;

    private static final List<OnNetStateChangedListener> LISTENERS = new ArrayList<>();

    public static void addListener(OnNetStateChangedListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) LISTENERS.add(listener);
    }

    public static void clearListener() {
        LISTENERS.clear();
    }

    public static void onNetStateChanged(int state) {
        for (OnNetStateChangedListener l : new ArrayList<>(LISTENERS)) l.onNetWorkStateChanged(state);
    }
}
