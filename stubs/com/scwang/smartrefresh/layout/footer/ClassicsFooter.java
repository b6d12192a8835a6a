/*
 * Stand-in for SmartRefreshLayout 1.x (not served here): the classic text footer.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends RelativeLayout implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
    }
}
