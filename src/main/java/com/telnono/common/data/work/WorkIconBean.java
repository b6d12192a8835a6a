/*
 * Holds two separate icon lists, work and tool, each made of name-and-icon entries; both use the
 * same IconBean type.
 */
package com.telnono.common.data.work;

import java.util.List;

public class WorkIconBean {
    /**
     * Each list is null until its setter runs, and one can be set without the other.
     */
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
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
