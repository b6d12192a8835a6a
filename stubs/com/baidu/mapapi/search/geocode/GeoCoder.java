/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search, not served; an outside service):
 * searches look places up in the data file that Places reads; answers come on the main thread.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Reverse geocoding: the known places within RADIUS metres of a point, nearest first. */
public class GeoCoder {
    static final double RADIUS = 1000;
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) return false;
        List<PoiInfo> near = new ArrayList<>();
        for (PoiInfo p : Places.all()) {
            if (DistanceUtil.getDistance(option.location, p.location) <= RADIUS) near.add(p);
        }
        near.sort(Comparator.comparingDouble(p -> DistanceUtil.getDistance(option.location, p.location)));
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (!near.isEmpty()) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            result.addressDetail.city = near.get(0).city;
            result.poiList = near;
        }
        Places.answer(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
