/*
 * Stand-in for the Baidu location SDK (com.baidu.location, not served; a device service): the
 * position reported is the one a setting of this machine gives (see LocationClient).
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
