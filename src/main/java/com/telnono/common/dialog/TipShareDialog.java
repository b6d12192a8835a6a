/*
 * A share card filled by chained setters: setName writes the sharer's name, setImage loads a
 * picture url with Glide, and setUrl renders the link as a QR bitmap. The three views are found
 * once in the constructor, so the setters can run before or after show(). show() widens the window
 * to 80% of the screen and centres it.
 */
package com.telnono.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.telnono.common.R;
import com.telnono.common.utils.QRCodeUtil;
import com.telnono.common.utils.ScreenUtil;

/**
 * The app's share card: who shares it, an image, and a QR code of the link; the close button
 * dismisses it.
 */
public class TipShareDialog extends AlertDialog {
    private final TextView tvName;
    private final ImageView ivImage;
    private final ImageView ivQr;

    public TipShareDialog(Context context) {
        super(context, R.style.common_custom_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.common_tip_share_dialog, null);
        setView(view);
        tvName = view.findViewById(R.id.tv_name);
        ivImage = view.findViewById(R.id.iv_image);
        ivQr = view.findViewById(R.id.iv_qr);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    public TipShareDialog setName(String name) {
        tvName.setText(name);
        return this;
    }

    public TipShareDialog setImage(String imageUrl) {
        // Glide is given the dialog's context, so the request follows that context's lifecycle.
        Glide.with(getContext()).load(imageUrl).into(ivImage);
        return this;
    }

    /**
     * Shows the link as a QR code.
     */
    public TipShareDialog setUrl(String url) {
        // The QR side is 120 dp converted to pixels, e.g. 360 px at density 3; the bitmap arrives
        // through the callback and is not returned here.
        QRCodeUtil.createImage(url, ScreenUtil.dp2px(120f), new QRCodeUtil.OnEncodeQRCodeCallback() {
            @Override
            public void onAnalyzeSuccess(android.graphics.Bitmap bitmap) {
                ivQr.setImageBitmap(bitmap);
            }

            @Override
            public void onAnalyzeFailed() {
                // On failure the view is cleared, so a code from an earlier setUrl does not stay
                // on screen.
                ivQr.setImageDrawable(null);
            }
        });
        return this;
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Same sizing as the other dialogs: a 1080 px wide screen gives a window width of 864 px.
        params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
    }
}
