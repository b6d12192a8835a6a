/*
 * One template field and, once filled, its answer: id, name, type, is_must, is_delete, an option
 * list and a value string. The class is Serializable, and getTypeString turns the type text into a
 * display label.
 */
package com.telnono.common.data.work.rizhi;

import java.io.Serializable;
import java.util.List;

public class TemplateItemBean implements Serializable {
    private int id;
    private String name;
    private String type;
    private int is_must;
    private int is_delete;
    /**
     * Serialization succeeds only if the list object stored here is itself serializable.
     */
    private List<String> option;
    private String value;

    /**
     * Declaring the three-argument constructor removes Java's implicit one, so this empty
     * constructor keeps creation without arguments possible.
     */
    public TemplateItemBean() {
    }

    /**
     * Sets only name, type and is_must. id and is_delete stay 0, and option and value stay null.
     */
    public TemplateItemBean(String name, String type, int is_must) {
        this.name = name;
        this.type = type;
        this.is_must = is_must;
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIs_must() {
        return is_must;
    }

    public void setIs_must(int is_must) {
        this.is_must = is_must;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public List<String> getOption() {
        return option;
    }

    public void setOption(List<String> option) {
        this.option = option;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Display name of type, matching the titles offered by TemplateRuleActivity; other types have
     * none.
     */
    public String getTypeString() {
        // The literal is the receiver of equals, so a null type falls through to null rather than
        // throwing. Matching is case-sensitive, so "Text" also gives null.
        if ("text".equals(type)) return "文本型";
        if ("number".equals(type)) return "数字型";
        if ("date".equals(type)) return "日期型";
        return null;
    }
}
