/*
 * Downloads a file by URL into a crm folder on external storage and shows it, either inside the
 * TBS reader view or, when that cannot open it, as a name panel plus a hand-off to another app.
 * start passes url and fileName as extras, initView builds the reader, and initData checks the
 * name and starts the download. The download callback then routes the file through dealFile to
 * showWeb or showFileInfo. Pending downloads are tagged with the activity and cancelled in
 * onDestroy.
 */
package com.telnono.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.telnono.common.base.BaseActivity;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;
import java.io.IOException;

public class FilePreviewActivity extends BaseActivity<FilePreviewPresenter> {
    private String url;
    private String fileName;
    TbsReaderView readerView;
    @BindView(R2.id.progress_horizontal)
    ProgressBar progressbar;
    @BindView(R2.id.layout_content)
    FrameLayout layoutContent;
    @BindView(R2.id.layout_file_info)
    View layoutFileInfo;
    @BindView(R2.id.iv_file_icon)
    ImageView ivFileIcon;
    @BindView(R2.id.tv_file_name)
    TextView tvFileName;
    /**
     * Computed once at class load; it serves as both the download directory and the reader's temp
     * path.
     */
    private static final String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/crm/";
    public static void start(Context context, String url, String fileName) {
        Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("fileName", fileName);
        context.startActivity(intent);
    }

    @Override
    protected FilePreviewPresenter getPresenter() {
        return new FilePreviewPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_file_preview;
    }

    @Override
    public void initView() {
        // The reader is created in code rather than bound, and it fills layoutContent; its
        // callback only logs actions.
        readerView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer act, Object arg1, Object arg2) {
                Log.d("readView", act + "-" + arg1 + "-" + arg2);
            }
        });
        layoutContent.addView(readerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            fileName = intent.getStringExtra("fileName");
        }
        // A download starts only for a non-empty url and a file name that stays inside folder.
        // Otherwise the screen stays as laid out.
        if (url != null && !url.isEmpty() && isInsideFolder(fileName)) {
            download();
        }
    }

    /**
     * Compares canonical paths, so ".." and extra separators are resolved first; e.g.
     * "a/../../x.pdf" resolves above folder and is rejected. Appending the separator stops a
     * sibling such as ".../crmx/x" from passing the prefix test. A null or empty name passes.
     */
    private static boolean isInsideFolder(String name) {
        if (name == null || name.isEmpty()) {
            return true;
        }
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(folder, name).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void download() {
        // The request is tagged with the activity so that cancelTag in onDestroy stops it.
        // FileCallback writes into folder under fileName.
        OkGo.<File>get(url).tag(this).execute(new FileCallback(folder, fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                dealFile(response.body().getAbsolutePath());
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1, so 0.42 sets the progress to 42.
                progressbar.setProgress((int) (progress.fraction * 100));
            }
        });
    }


    /**
     * A name without a dot returns early and leaves the progress bar as it is. Otherwise the
     * suffix keeps its dot, e.g. "report.pdf" gives ".pdf". TBS answers through a callback whether
     * it can open the file, which picks showWeb or showFileInfo. A null or empty name goes
     * straight to showFileInfo.
     */
    private void dealFile(String path) {
        if (fileName != null && !fileName.isEmpty()) {
            if (!fileName.contains(".")) {
                return;
            }
            String suffix = fileName.substring(fileName.lastIndexOf("."));
            if (suffix.isEmpty()) {
                showFileInfo(path);
                return;
            }

            QbSdk.canOpenFile(this, path, new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean aBoolean) {
                    if (aBoolean) {
                        showWeb(path);
                    } else {
                        showFileInfo(path);
                    }
                }
            });
        } else {
            showFileInfo(path);
        }
    }


    /**
     * Hides the progress bar and the reader, shows the name panel, then offers the file to another
     * app.
     */
    private void showFileInfo(String path) {
        progressbar.setVisibility(View.GONE);
        readerView.setVisibility(View.GONE);
        layoutFileInfo.setVisibility(View.VISIBLE);

        tvFileName.setText(fileName);
        localOpen(path);
    }

    private void showWeb(String path) {
        progressbar.setVisibility(View.GONE);
        layoutFileInfo.setVisibility(View.GONE);
        readerView.setVisibility(View.VISIBLE);

        Bundle localBundle = new Bundle();
        // preOpen receives the extension without its dot. When it refuses, the method falls back
        // to showFileInfo.
        boolean result = readerView.preOpen(getSuffix(), false);
        if (result) {
            localBundle.putString("filePath", path);
            localBundle.putString("tempPath", folder);
            readerView.openFile(localBundle);
        } else {
            showFileInfo(path);
        }
    }

    private void localOpen(String path) {
        File file = new File(path);
        // 文件需要是app中已有的文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        // The MIME type comes from the file's extension and is null when the extension is unknown.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        if (Build.VERSION.SDK_INT >= 24) {
            //Android7.0之后获取uri要用contentProvider
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致 参数3 共享的文件
            Uri apkUri = FileProvider.getUriForFile(this, "com.wm.crm", file);
            //授予临时读取权限
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, mimeType);
        } else {
            // 文件数据
            intent.setDataAndType(Uri.fromFile(file), mimeType);
        }
        try {
            // When no installed app handles the type, the exception is logged and the screen stays
            // on the name panel.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("FilePreview", "No app can open " + path, e);
        }

    }

    /**
     * Returns the text after the last dot, e.g. "report.pdf" gives "pdf". With no dot, lastIndexOf
     * gives -1, so the whole name comes back.
     */
    private String getSuffix() {
        if (fileName == null) {
            return "";
        }
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the tagged request stops further download callbacks for this activity. The
        // reader is stopped after super.onDestroy.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        if (readerView != null) {
            readerView.onStop();
        }
    }
}
