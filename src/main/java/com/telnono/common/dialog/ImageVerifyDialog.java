/*
 * Dialog fragment that shows an image decoded from a Base64 string, a code input and a close
 * button. It reports the typed code together with a key that the caller supplies. The image string
 * and the key should be set before the fragment is shown, because onViewCreated decodes
 * imgResource once. Tapping the image asks the listener to refresh it, after which setImage swaps
 * the bitmap. Confirming checks for empty input but does not dismiss, so the listener decides when
 * to close.
 */
package com.telnono.common.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.hjq.toast.ToastUtils;
import com.telnono.common.R;
import com.telnono.common.encrypt.Base64Utils;
import com.telnono.common.utils.ClickUtil;
import com.telnono.common.utils.ScreenUtil;

public class ImageVerifyDialog extends DialogFragment {
    private String imgResource;
    private OnConfirmListener listener;
    Button btnConfirm;
    EditText edtCode;
    ImageView img;
    ImageView imgClose;
    private String key;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed before the content view is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.common_image_verify, container);
        // The views looked up here are used by onViewCreated, which runs after this method
        // returns.
        initView(view);
        return view;


    }

    private void initView(View v) {
        imgClose = v.findViewById(R.id.img_close);
        btnConfirm = v.findViewById(R.id.btn_confirm);
        img = v.findViewById(R.id.img);
        edtCode = v.findViewById(R.id.edt_code);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each time the dialog reappears its width is reset and any code
        // typed earlier is cleared.
        WindowManager.LayoutParams p = this.getDialog().getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.85f);     //宽度设置为屏幕的0.85
        this.getDialog().getWindow().setAttributes(p);     //设置生效
        if (null != edtCode){
            edtCode.setText("");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ClickUtil.click(btnConfirm, v -> {

            // Empty input shows the field's hint as a toast instead of calling the listener.
            if (TextUtils.isEmpty(edtCode.getText())) {
                ToastUtils.show(edtCode.getHint().toString());
                return;
            }
            if (listener != null) {

                // key is passed on unchanged from setKey.
                listener.onConfirm(ImageVerifyDialog.this, edtCode.getText().toString(), key);
            }
        });

        // Decodes whatever imgResource held when the view was created.
        img.setImageBitmap(Base64Utils.base64ToBitmap(imgResource));
        ClickUtil.click(imgClose, p1 -> {
            dismiss();
        });
        ClickUtil.click(img, v -> {
            if (null != listener) {
                listener.refreshImage();
            }
        });

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setImage(String imgResource) {
        // Before the view exists, img is null and this call does nothing, not even storing the
        // string. setImgResource sets the first image.
        if (null != img) {
            this.imgResource = imgResource;
            Bitmap roundBitmap = Base64Utils.base64ToBitmap(imgResource);
            img.setImageBitmap(roundBitmap);
        }
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void setImgResource(String imgResource) {
        this.imgResource = imgResource;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * 处理点击事件
     */
    public interface OnConfirmListener {
        void onConfirm(ImageVerifyDialog dialog, String code,String key);

        void refreshImage();


    }


}
