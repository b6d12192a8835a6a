/*
 * Stand-in for Tencent X5 / TBS (com.tencent.tbs:tbssdk): the X5 document reader, whose core is
 * downloaded from an outside host. Here it is a plain view that shows the opened file's name and
 * type; it renders no document.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsReaderView extends FrameLayout {
    /** The document types the reader takes. */
    static final List<String> TYPES = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final TextView info;
    private String type = "";

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        info = new TextView(context);
        info.setGravity(Gravity.CENTER);
        addView(info, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether the reader takes files of this type (extension without the dot). */
    public boolean preOpen(String fileType, boolean isEmbedded) {
        type = fileType == null ? "" : fileType.toLowerCase(Locale.ROOT);
        return TYPES.contains(type);
    }

    /** Opens the file under "filePath". */
    public void openFile(Bundle bundle) {
        String path = bundle.getString("filePath", "");
        info.setText(new File(path).getName() + "\n" + type.toUpperCase(Locale.ROOT));
    }

    public void onStop() {
    }
}
