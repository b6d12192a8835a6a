/*
 * Holds one record: an integer id and user_id, four integer is_ fields and a created_at string,
 * each with its own getter and setter.
 */
package com.telnono.common.data.work.notification;

public class NotificationBean {

    private int id;
    private int user_id;
    /**
     * The is_ fields are plain ints, not booleans, so callers compare them as numbers; a field
     * that is never set reads as 0.
     */
    private int is_task_expire;
    private int is_customer_entry;
    private int is_sign;
    private int is_share;

    /**
     * The timestamp is kept as the raw string and is not parsed anywhere in this class.
     */
    private String created_at;

    public int getIs_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getIs_task_expire() {
        return is_task_expire;
    }

    public void setIs_task_expire(int is_task_expire) {
        this.is_task_expire = is_task_expire;
    }

    public int getIs_customer_entry() {
        return is_customer_entry;
    }

    public void setIs_customer_entry(int is_customer_entry) {
        this.is_customer_entry = is_customer_entry;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
