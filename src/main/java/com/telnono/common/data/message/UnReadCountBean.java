/*
 * Carries one unread count as an int, which reads 0 when never set.
 */
package com.telnono.common.data.message;

public class UnReadCountBean {
    private int unread_count;

    public int getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }
}
