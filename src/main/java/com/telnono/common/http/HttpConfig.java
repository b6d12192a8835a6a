/*
 * Holds server URLs copied from BaseHttpConfig when first loaded, plus the user-info path.
 */
package com.telnono.common.http;

public class HttpConfig {

    public static String BASE_PUBLIC_URL = BaseHttpConfig.BASE_PUBLIC_URL;
    public static String BASE_IMG_URL = BaseHttpConfig.BASE_IMG_URL;

    public static final String USER_INFO = "/api/info";

}
