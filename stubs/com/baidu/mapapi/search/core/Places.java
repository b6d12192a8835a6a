/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search, not served; an outside service):
 * searches look places up in the data file that Places reads; answers come on the main thread.
 */
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The places the searches know: system property baidu.places, else
 * stubs/com/baidu/mapapi/search/places.tsv; one place a line, "name, address, city, latitude,
 * longitude" separated by tabs; lines starting with # are skipped. An unreadable file knows none.
 */
public final class Places {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Places() {
    }

    public static List<PoiInfo> all() {
        List<PoiInfo> places = new ArrayList<>();
        String file = System.getProperty("baidu.places", "stubs/com/baidu/mapapi/search/places.tsv");
        try {
            for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
                String[] f = line.split("\t");
                if (line.startsWith("#") || f.length < 5) continue;
                PoiInfo p = new PoiInfo();
                p.name = f[0].trim();
                p.address = f[1].trim();
                p.city = f[2].trim();
                p.location = new LatLng(Double.parseDouble(f[3].trim()), Double.parseDouble(f[4].trim()));
                places.add(p);
            }
        } catch (IOException | RuntimeException e) {
            return places;
        }
        return places;
    }

    /** Runs an answer on the main thread, after the caller returns, as the service would. */
    public static void answer(Runnable r) {
        MAIN.post(r);
    }
}
