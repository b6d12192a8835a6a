/*
 * Groups two LabelBean lists, defaultX and lists, with two integer counters, limit and use_limit.
 * Every field name matches its JSON key except defaultX. Both the Gson and fastjson annotations
 * map the key default onto defaultX, and fastjson also accepts defaultX itself.
 */
package com.telnono.common.data.work.label;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LabelListBean {


    /**
     * The counters read 0 when never set, while the two lists stay null rather than empty.
     */
    private int limit;
    private int use_limit;
    // "default" is a Java keyword, so the JSON key is mapped onto defaultX
    @SerializedName("default")
    @JSONField(name = "defaultX", alternateNames = {"default"})
    private List<LabelBean> defaultX;
    private List<LabelBean> lists;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getUse_limit() {
        return use_limit;
    }

    public void setUse_limit(int use_limit) {
        this.use_limit = use_limit;
    }

    public List<LabelBean> getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(List<LabelBean> defaultX) {
        this.defaultX = defaultX;
    }

    public List<LabelBean> getLists() {
        return lists;
    }

    public void setLists(List<LabelBean> lists) {
        this.lists = lists;
    }


}
