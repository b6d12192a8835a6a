/*
 * Stand-in for OkGo 3.x's HttpHeaders: an ordered header map, plus the Accept-Language that every
 * new request carries. Only the members the app calls are present.
 */
package com.lzy.okgo.model;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class HttpHeaders implements Serializable {
    public static final String HEAD_KEY_ACCEPT_LANGUAGE = "Accept-Language";
    private static String acceptLanguage;

    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public static void setAcceptLanguage(String language) {
        acceptLanguage = language;
    }

    public static String getAcceptLanguage() {
        return acceptLanguage;
    }

    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        if (headers != null && headers != this) headersMap.putAll(headers.headersMap);
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public String remove(String key) {
        return headersMap.remove(key);
    }

    public void clear() {
        headersMap.clear();
    }

    @Override
    public String toString() {
        return headersMap.toString();
    }
}
