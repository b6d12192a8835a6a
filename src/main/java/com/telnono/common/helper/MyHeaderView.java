/*
 * Pull-to-refresh header for SmartRefreshLayout that inflates common_my_refresh_head and drives a
 * title, an icon and a background container. The five-argument constructor does the work: a
 * nonzero header_color sets the background and the title colour and loads one animated GIF into
 * the icon, while zero keeps layout colours and loads a different GIF. During pulling the title
 * follows the drag states, and onFinish swaps in the success or failure text before the header
 * retracts.
 */
package com.telnono.common.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.telnono.common.R;

public class MyHeaderView extends InternalAbstract implements RefreshHeader {
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    public static String REFRESH_HEADER_FINISH = "刷新成功";
    public static String REFRESH_HEADER_FAILED = "刷新失败";

    private TextView mTitleText;
    private RelativeLayout layout;
    private ImageView ivIcon;

    public MyHeaderView(Context context) {
        this(context, null);
    }

    public MyHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passing 0 for both colours selects the default branch below.
        this(context, attrs, defStyleAttr, 0,0);
    }

    public MyHeaderView(Context context,int header_color,int header_Msg_color) {
        this(context, null, 0, header_color,header_Msg_color);
    }

    public MyHeaderView(Context context,
                        AttributeSet attrs,
                        int defStyleAttr,
                        int header_color ,
                        int header_Msg_color) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.common_my_refresh_head, this);
        mTitleText = view.findViewById(R.id.tv_title);
        ivIcon = view.findViewById(R.id.iv_icon);
        layout = view.findViewById(R.id.layout);
        // Zero means no custom colour, so a colour whose int value is 0 can never be chosen as
        // background, and header_Msg_color is applied only when header_color is nonzero.
        if (header_color!=0) {
            layout.setBackgroundColor(header_color);

            mTitleText.setTextColor(header_Msg_color);
            // asGif makes Glide play the resource as an animation in ivIcon instead of a still
            // image.
            Glide.with(context).asGif().load(R.mipmap.common_icon_loding).into(ivIcon);
        }else {
            Glide.with(context).asGif().load(R.mipmap.common_header_icon).into(ivIcon);
        }


    }


    /**
     * Spins ivIcon a full turn about its own centre, since both pivots are 0.5 relative to itself;
     * fill-after keeps the final transform when the animation stops.
     */
    private void rotate() {
        RotateAnimation ra = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setFillAfter(true);
        ra.setRepeatCount(RotateAnimation.INFINITE);  //设置动画循环次数
        ra.setInterpolator(new LinearInterpolator()); //设置匀速旋转
        ra.setDuration(2000); //设置每次旋转的时间
        ivIcon.startAnimation(ra);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // The success flag from the layout picks which message stays visible during the delay.
        if (success) {
            mTitleText.setText(REFRESH_HEADER_FINISH);
        } else {
            mTitleText.setText(REFRESH_HEADER_FAILED);
        }
        // The base class finishes only after the text change, and 500 ms is the time the layout
        // waits before closing the header.
        super.onFinish(layout, success);
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Dragging below the trigger distance shows the pull text and crossing it shows the
        // release text, so the title flips back if the user drags up again; None leaves the last
        // text in place.
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                mTitleText.setText(REFRESH_HEADER_PULLING);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                break;
            case Refreshing:
                mTitleText.setText(REFRESH_HEADER_LOADING);
                break;
        }
    }
}
