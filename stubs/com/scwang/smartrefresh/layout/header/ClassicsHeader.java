/*
 * Stand-in for SmartRefreshLayout 1.x (not served here): the classic text header.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * Only a centred title is shown in this stub; the library's header also draws an arrow, a spinner
 * and the last update time.
 */
public class ClassicsHeader extends InternalAbstract implements RefreshHeader {
    private final TextView title;

    public ClassicsHeader(Context context) {
        super(context, null, 0);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        title.setPadding(0, pad, 0, pad);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.PullDownToRefresh) title.setText("下拉可以刷新");
        else if (newState == RefreshState.ReleaseToRefresh) title.setText("释放立即刷新");
        else if (newState == RefreshState.Refreshing) title.setText("正在刷新...");
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        title.setText(success ? "刷新完成" : "刷新失败");
        return 500;
    }
}
