/*
 * One attached file: an int id and four strings, url, thumb_img, file_name and created_at. Nothing
 * ties thumb_img to url or checks either, so a file may have one, both or neither set, and the
 * time stays text.
 */
package com.telnono.common.data.work.rizhi;

public class TemplateFileBean {
    private int id;
    private String url;
    private String thumb_img;
    private String file_name;
    private String created_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
