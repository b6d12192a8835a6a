/*
 * Serializable holder for a date string and a keyword; both fields are public and mutable.
 */
package com.telnono.common.data;

import java.io.Serializable;

public class SearchBean implements Serializable {

    public String selectDate;

    public String keyword;


    public SearchBean(String selectDate, String keyword) {
        this.selectDate = selectDate;
        this.keyword = keyword;
    }
}
