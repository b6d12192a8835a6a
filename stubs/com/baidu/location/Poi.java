/*
 * Stand-in for the Baidu location SDK (com.baidu.location, not served; a device service): the
 * position reported is the one a setting of this machine gives (see LocationClient).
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
