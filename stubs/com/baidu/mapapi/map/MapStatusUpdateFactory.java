/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map, not served; native renderer): the map keeps
 * its centre, zoom and overlays and draws no tiles.
 */
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
