/*
 * Stand-in for the Baidu location SDK (com.baidu.location, not served; a device service): the
 * position reported is the one a setting of this machine gives (see LocationClient).
 */
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    double latitude;
    double longitude;
    int locType = TypeServerError;
    String city = "";
    String addrStr = "";
    java.util.List<Poi> poiList;

    /** The named place of the setting, when it gives one. */
    public java.util.List<Poi> getPoiList() {
        return poiList;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getLocType() {
        return locType;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
