/*
 * Flat summary of one RiZhi entry: id, avatar, title and created_at, three int counters for
 * readers, praise and comments, and the content items. Unlike the list and detail beans it has no
 * data wrapper, and its counter is named reader_num, not read_num, so values don't carry across by
 * name.
 */
package com.telnono.common.data.work.rizhi;

import java.util.List;

public class WorkFirstRiZhiBean {
    private int id;
    private String avatar;
    private String title;
    private String created_at;
    /**
     * The three counters are independent ints that default to 0, and nothing here raises or lowers
     * them.
     */
    private int reader_num;
    private int praise_num;
    private int comment_num;
    private List<TemplateItemBean> content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getReader_num() {
        return reader_num;
    }

    public void setReader_num(int reader_num) {
        this.reader_num = reader_num;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public List<TemplateItemBean> getContent() {
        return content;
    }

    public void setContent(List<TemplateItemBean> content) {
        this.content = content;
    }
}
