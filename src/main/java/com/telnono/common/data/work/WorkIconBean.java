package com.telnono.common.data.work;

import java.util.List;

public class WorkIconBean {
    private List<IconBean> work;
    private List<IconBean> tool;

    public List<IconBean> getWork() {
        return work;
    }

    public void setWork(List<IconBean> work) {
        this.work = work;
    }

    public List<IconBean> getTool() {
        return tool;
    }

    public void setTool(List<IconBean> tool) {
        this.tool = tool;
    }

    public static class IconBean {
    }
}
