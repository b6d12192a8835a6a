/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a device service with native code that
 * is not served here. The client reports the position this machine is given by the system property
 * "crm.location" ("latitude,longitude[,place name[,address]]"); with no such setting it reports
 * nothing. Only the members the app calls.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
