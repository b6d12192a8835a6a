/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a device service with native code that
 * is not served here. The client reports the position this machine is given by the system property
 * "crm.location" ("latitude,longitude[,place name[,address]]"); with no such setting it reports
 * nothing. Only the members the app calls.
 */
package com.baidu.location;

public class Poi {
    private final String name;
    private final String addr;

    public Poi(String name, String addr) {
        this.name = name;
        this.addr = addr;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }
}
