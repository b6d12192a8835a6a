/*
 * Integer codes for two order groups: the normal codes run 1 to 5 and the group codes run 1 to 3.
 */
package com.telnono.common.data;

public class Const {
    public static final int NORMAL_ORDER_TYPE_ALL = 1;
    public static final int NORMAL_ORDER_TYPE_PAY = 2;
    public static final int NORMAL_ORDER_TYPE_SEND_GOODS = 3;
    public static final int NORMAL_ORDER_TYPE_GOT_GOODS = 4;
    public static final int NORMAL_ORDER_TYPE_FINISH = 5;

    /**
     * These values overlap the normal codes, so a bare int only has meaning alongside the group it
     * came from.
     */
    public static final int GROUP_ORDER_TYPE_PAY = 1;
    public static final int GROUP_ORDER_TYPE_ING = 2;
    public static final int GROUP_ORDER_TYPE_FINISH = 3;

}
