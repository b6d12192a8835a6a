/*
 * A dialog that shows the newest version from an UpdateVersionBean after a fixed label, with one
 * button that dismisses it. show() widens the window to 80% of the screen and centres it.
 */
package com.telnono.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telnono.common.R;
import com.telnono.common.data.mine.UpdateVersionBean;
import com.telnono.common.utils.ScreenUtil;

/**
 * Tells that a newer version is out and which; the button closes it.
 */
public class VersionUpdateDialog extends AlertDialog {

    public VersionUpdateDialog(Context context, UpdateVersionBean bean) {
        super(context, R.style.common_custom_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_version_update, null);
        setView(view);
        TextView version = view.findViewById(R.id.tv_version);
        // A null bean or a null version leaves only the label, so the text never reads "null".
        version.setText("最新版本：" + (bean == null || bean.getVersion() == null ? "" : bean.getVersion()));
        view.findViewById(R.id.confirm_btn).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
    }
}
