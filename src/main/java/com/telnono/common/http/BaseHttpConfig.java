package com.telnono.common.http;

public class BaseHttpConfig {

    /**
     * The server on this machine: system property crm.server (the start command and the tests set
     * it to the stand-in server they start), else http://127.0.0.1:8080.
     */
    private static final String SERVER = System.getProperty("crm.server", "http://127.0.0.1:8080");

    public static String BASE_IMG_URL = SERVER;
    public static String BASE_URL = "";

    public static String BASE_PUBLIC_URL = SERVER;
    public static String BASE_PUBLIC_TEST_URL = SERVER;
    public static String WS_URL = System.getProperty("crm.ws", SERVER.replaceFirst("^http", "ws"));

    public static final int OK = 200;

    public static final int LOGOUT = 401;
}
