/*
 * Stand-in for Tencent X5 / TBS's document reader (com.tencent.tbs:tbssdk; see QbSdk): the real
 * reader renders documents with the X5 core, which is downloaded from an outside host. This plain
 * view renders nothing: it shows the opened file's name and type.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final TextView info;
    private String fileType = "";

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        info = new TextView(context);
        info.setGravity(Gravity.CENTER);
        addView(info, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Takes the file type (the extension without the dot); any non-empty type is shown. */
    public boolean preOpen(String fileType, boolean isTemp) {
        this.fileType = fileType == null ? "" : fileType;
        return !this.fileType.isEmpty();
    }

    /** Bundle "filePath": the file shown. */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath", ""));
        info.setText(file.getName() + "\n" + fileType.toUpperCase());
    }

    public void onStop() {
    }
}
