/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a device service with native code that
 * is not served here. The client reports the position this machine is given by the system property
 * "crm.location" ("latitude,longitude[,place name[,address]]"); with no such setting it reports
 * nothing. Only the members the app calls.
 */
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    private double latitude;
    private double longitude;
    private String addrStr;
    private String coorType;
    private List<Poi> poiList;

    /** The position "latitude,longitude[,name[,address]]" as the client reports it; null when unset or unreadable. */
    static BDLocation fromSetting(String setting, LocationClientOption option) {
        if (setting == null || setting.trim().isEmpty()) return null;
        String[] parts = setting.split(",", 4);
        if (parts.length < 2) return null;
        BDLocation l = new BDLocation();
        try {
            l.latitude = Double.parseDouble(parts[0].trim());
            l.longitude = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        l.coorType = option.coorType;
        String name = parts.length > 2 ? parts[2].trim() : "";
        String addr = parts.length > 3 ? parts[3].trim() : "";
        if (option.needAddress) l.addrStr = addr;
        if (option.needPoiList && !name.isEmpty()) {
            l.poiList = new ArrayList<>();
            l.poiList.add(new Poi(name, addr));
        }
        return l;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCoorType() {
        return coorType;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
