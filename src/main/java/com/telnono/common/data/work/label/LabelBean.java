/*
 * Serializable label with an int id, a name and an int is_use. is_use is kept as an int rather
 * than a boolean, so any integer passes through unchanged.
 */
package com.telnono.common.data.work.label;

import java.io.Serializable;

public class LabelBean implements Serializable {
    private int id;
    private String name;
    private int is_use;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_use() {
        return is_use;
    }

    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }
}
