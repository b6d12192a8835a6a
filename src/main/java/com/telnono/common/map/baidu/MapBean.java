/*
 * Holds a place as latitude, longitude, name and address, with plain getters and setters. Being
 * Serializable, it can be put into an Intent or Bundle as one extra.
 */
package com.telnono.common.map.baidu;

import java.io.Serializable;

public class MapBean implements Serializable {
    private double latitude;
    private double longitude;
    private String name;
    private String address;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
