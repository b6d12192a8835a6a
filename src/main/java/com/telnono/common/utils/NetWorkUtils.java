/*
 * Reports connectivity from the active network and finds a local IPv4 address as dotted text.
 * isConnected and isWifi both read that one active network, and getIPAddress uses isWifi to decide
 * whether to ask the Wi-Fi manager before scanning every network interface.
 */
package com.telnono.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's network state and its IPv4 address.
 */
public class NetWorkUtils {

    /**
     * Null when the connectivity service or an active network is missing, which both callers treat
     * as not connected.
     */
    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The Wi-Fi address on Wi-Fi, else the first non-loopback IPv4 address; null without one.
     */
    public static String getIPAddress(Context context) {
        if (isWifi(context)) {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                WifiInfo wifi = wm.getConnectionInfo();
                int ip = wifi == null ? 0 : wifi.getIpAddress();
                if (ip != 0) {
                    // getIpAddress packs the address lowest byte first, so the low byte is the
                    // first octet: 0x0101A8C0 gives 192.168.1.1.
                    return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
                }
            }
        }
        try {
            // Returns the first non-loopback IPv4 address in interface order, which may belong to
            // any network; a null enumeration or a SocketException ends in null.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
