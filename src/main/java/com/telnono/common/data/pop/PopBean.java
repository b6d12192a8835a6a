/*
 * Holds a title plus two icon fields, a string one and an int id, which are set independently.
 */
package com.telnono.common.data.pop;

public class PopBean {
    private String title;
    private String icon;
    private int iconId;

    /**
     * Sets only title and iconId. The icon field stays null until setIcon runs, so code that reads
     * it must allow null.
     */
    public PopBean(String title, int iconId) {
        this.title = title;
        this.iconId = iconId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }
}
