/*
 * Load-more footer for SmartRefreshLayout that inflates common_my_refresh_foot and keeps one
 * TextView, tv_title, whose text tracks the load cycle. The Loading state sets the loading
 * message, and onFinish replaces it with the success or failure message before the footer is
 * retracted. On initialisation it switches the hosting layout to automatic load-more.
 */
package com.telnono.common.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.telnono.common.R;

public class MyFooterView extends InternalAbstract implements RefreshFooter {
    /**
     * The texts are public, static and not final, so assigning one changes what every footer shows
     * at its next matching state.
     */
    public static String REFRESH_HEADER_PULLING = "上拉可以加载";
    public static String REFRESH_HEADER_RELEASE = "释放加载";
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    public static String REFRESH_HEADER_FINISH = "加载成功";
    public static String REFRESH_HEADER_FAILED = "加载失败";
    public static String REFRESH_NO_DATA = "没有更多数据了";

    private TextView mTitleText;
    private RelativeLayout layout;
    private ImageView ivIcon;

    public MyFooterView(Context context) {
        this(context, null);
    }

    public MyFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Both colours default to 0.
        this(context, attrs, defStyleAttr, 0,0);
    }

    public MyFooterView(Context context,int header_color,int header_Msg_color) {
        this(context, null, 0, header_color,header_Msg_color);
    }

    public MyFooterView(Context context,
                        AttributeSet attrs,
                        int defStyleAttr,
                        int header_color ,
                        int header_Msg_color) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as root attaches the layout as a child of the footer; the layout
        // must contain tv_title or later setText calls fail.
        View view = LayoutInflater.from(context).inflate(R.layout.common_my_refresh_foot, this);
        mTitleText = view.findViewById(R.id.tv_title);
    }


    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        // Runs each time the footer is attached, turning on automatic load-more for the whole
        // layout, not just this footer.
        kernel.getRefreshLayout().setEnableAutoLoadMore(true);
    }


    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (success) {
            mTitleText.setText(REFRESH_HEADER_FINISH);
        } else {
            mTitleText.setText(REFRESH_HEADER_FAILED);
        }
        // The text is set before the base class finishes; the returned 500 is how long, in
        // milliseconds, the layout waits before retracting.
        super.onFinish(layout, success);
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only Loading changes the text; the other states keep whatever was shown last.
        switch (newState) {
            case None:
                break;
            case PullUpToLoad:
                break;
            case LoadReleased:
                break;
            case Loading:
                mTitleText.setText(REFRESH_HEADER_LOADING);
                break;
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return true;
    }
}
