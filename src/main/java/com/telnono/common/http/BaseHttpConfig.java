package com.telnono.common.http;

public class BaseHttpConfig {

    public static String BASE_IMG_URL = "http://203.0.113.1";
    public static String BASE_URL = "";

    public static String BASE_PUBLIC_URL = "http://api.app.example";
    public static String BASE_PUBLIC_TEST_URL = "http://test.app.example";
    public static String WS_URL = "ws://203.0.113.2:7272";

    public static final int OK = 200;

    public static final int LOGOUT = 401;
}
