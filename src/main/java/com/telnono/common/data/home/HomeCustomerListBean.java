/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.telnono.common.data.home;

public class HomeCustomerListBean {
}
