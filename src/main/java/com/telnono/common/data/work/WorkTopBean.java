/*
 * Holds one image string, null until setImage runs.
 */
package com.telnono.common.data.work;

public class WorkTopBean {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
