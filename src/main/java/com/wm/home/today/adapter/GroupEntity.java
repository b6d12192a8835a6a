/*
 * Holds one day group for the grouped customer lists: a LastCustomerBean header, a footer text,
 * the child item list and an expand flag. ExpandableAdapter reads and sets the flag, while
 * GroupedListAdapter refills the children list in place each time the header is bound.
 */
package com.wm.home.today.adapter;

import com.telnono.common.data.home.LastCustomerBean;

import java.util.ArrayList;

public class GroupEntity {
    private LastCustomerBean header;
    private String footer;
    /**
     * The same list object is reused: GroupedListAdapter clears and refills it instead of
     * replacing it.
     */
    private ArrayList<LastCustomerBean.ItemsBean> children;
    /**
     * False unless the four-argument constructor sets it; ExpandableAdapter uses it to choose
     * between 4 children and the full count.
     */
    private boolean isExpand;

    public GroupEntity(LastCustomerBean header, String footer, ArrayList<LastCustomerBean.ItemsBean> children) {
        this.header = header;
        this.footer = footer;
        this.children = children;
    }

    public GroupEntity(LastCustomerBean header, String footer, ArrayList<LastCustomerBean.ItemsBean> children, boolean isExpand) {
        this.header = header;
        this.footer = footer;
        this.children = children;
        this.isExpand = isExpand;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public LastCustomerBean getHeader() {
        return header;
    }

    public void setHeader(LastCustomerBean header) {
        this.header = header;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public ArrayList<LastCustomerBean.ItemsBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<LastCustomerBean.ItemsBean> children) {
        this.children = children;
    }

}
