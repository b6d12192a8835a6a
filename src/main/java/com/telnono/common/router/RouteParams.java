/*
 * String keys for values passed between pages along with a route, one argument per key; sender and
 * receiver must use the same constant so the key strings match exactly.
 */
package com.telnono.common.router;

public class RouteParams {
    public static final String SALE_ID = "sale_id";
    /**
     * Keys for flags use camelCase values (isCustomer, isMine, isEdit, isAdd) while most other
     * keys use snake_case, so the spelling must be copied exactly.
     */
    public static final String IS_CUSTOMER = "isCustomer";
    public static final String CUSTOMER_ID = "customer_id";
    public static final String POSITION = "position";
    public static final String IS_MINE = "isMine";
    public static final String FACE = "face";
    public static final String USER_ID_LIST = "user_id_list";
    public static final String BUSINESS = "business";
    public static final String TYPE = "type";
    public static final String CUSTOMER_BEAN = "customer_bean";
    public static final String LATITUDE = "latitude";
    /**
     * Its value begins with a capital L while every other key is lowercase, so only this constant,
     * not a retyped literal, is sure to match.
     */
    public static final String LONGITUDE = "Longitude";
    public final static String ADDRESS = "address";
    public static final String CITY = "city";
    public static final String MOBILE = "mobile";
    public static final String NAME = "name";
    public static final String LEFT_USER_ID = "left_user_id";
    public static final String RIGHT_USER_ID = "right_user_id";
    public static final String AGREEMENT_TYPE = "agreement_type";
    public static final String URL = "url";
    public final static String BEAN = "bean";
    public static final String NEED_REFRESH = "need_refresh";
    public static final String DATE = "date";
    public static final String CUSTOMER_TRACK_LIST_BEAN = "customer_track_list_bean";
    public static final String FROM = "from";
    public final static String PASSWORD = "password";
    public final static String IS_EDIT = "isEdit";
    public final static String IS_ADD = "isAdd";
    public final static String DATA_ITEM = "data_item";
    public final static String ID = "id";
}
