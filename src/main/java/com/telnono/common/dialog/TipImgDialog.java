/*
 * Shows a full-screen, non-cancelable image viewer. The constructor inflates the layout, looks up
 * the zoomable PhotoView, its container and a close button, and starts loading the image URL into
 * the PhotoView with Glide. Only the close button dismisses the dialog. On show, the container is
 * stretched to the full screen size.
 */
package com.telnono.common.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.GravityInt;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.telnono.common.R;
import com.telnono.common.utils.ClickUtil;
import com.telnono.common.utils.ScreenUtil;

public class TipImgDialog extends AlertDialog {

    private OnConfirmListener confirmListener;
    private DialogInterface.OnCancelListener cancelListener;
    private View view;
    /**
     * These public views are assigned in the constructor, so they are set once the dialog exists.
     */
    public PhotoView img;
    public RelativeLayout layout_2;
    public ImageView iv_close;

    public TipImgDialog(Context context, String imgUrl) {
        super(context, R.style.common_custom_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.common_tip_img_dialog, null);
        setView(view);
        ButterKnife.bind(this, view);
        // Back presses and outside touches are ignored; iv_close is the only way out.
        setCancelable(false);
        initView(context, imgUrl);
    }

    private void initView(Context context, String imgUrl) {
        img = view.findViewById(R.id.img);
        iv_close = view.findViewById(R.id.iv_close);
        layout_2 = view.findViewById(R.id.layout);
        // Glide loads asynchronously, so the image may appear after the dialog is shown.
        Glide.with(context).load(imgUrl).into(img);
        ClickUtil.click(iv_close, v -> {
            dismiss();
        });

    }

    @Override
    public void show() {
        show(Gravity.CENTER);
    }

    public void show(@SuppressLint("SupportAnnotationUsage") @GravityInt int gravity) {
        super.show();
        getWindow().setGravity(gravity);
        // Runs after super.show() and gives the container the screen's width and height as
        // FrameLayout parameters, which assumes its parent is a FrameLayout.
        FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(ScreenUtil.getScreenWidth(getContext()), ScreenUtil.getScreenHeight(getContext()));
        layout_2.setLayoutParams(linearParams);
    }

    public TipImgDialog setBackgroundColor(@ColorInt int color) {
        view.setBackgroundColor(color);
        return this;
    }

    public TipImgDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public TipImgDialog setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(TipImgDialog alertDialog);
    }


}
