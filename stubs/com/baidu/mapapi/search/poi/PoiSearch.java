/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search, not served; an outside service):
 * searches look places up in the data file that Places reads; answers come on the main thread.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Place search in a city: the known places whose name or address holds the keyword. None in the
 * city but some elsewhere answers AMBIGUOUS_KEYWORD with those cities; none at all RESULT_NOT_FOUND.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        String keyword = option.keyword.trim();
        List<PoiInfo> inCity = new ArrayList<>();
        Map<String, CityInfo> elsewhere = new LinkedHashMap<>();
        for (PoiInfo p : Places.all()) {
            if (keyword.isEmpty() || !(p.name.contains(keyword) || p.address.contains(keyword))) continue;
            if (option.city.isEmpty() || p.city.equals(option.city) || p.city.startsWith(option.city)
                    || option.city.startsWith(p.city)) {
                inCity.add(p);
            } else {
                CityInfo c = elsewhere.get(p.city);
                if (c == null) {
                    c = new CityInfo();
                    c.city = p.city;
                    elsewhere.put(p.city, c);
                }
                c.num++;
            }
        }
        PoiResult result = new PoiResult();
        int from = option.pageNum * option.pageCapacity;
        if (!inCity.isEmpty() && from < inCity.size()) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.allPoi = new ArrayList<>(inCity.subList(from, Math.min(inCity.size(), from + option.pageCapacity)));
        } else if (inCity.isEmpty() && !elsewhere.isEmpty()) {
            result.error = SearchResult.ERRORNO.AMBIGUOUS_KEYWORD;
            result.suggestCityList = new ArrayList<>(elsewhere.values());
        }
        Places.answer(() -> {
            if (listener != null) listener.onGetPoiResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
