/*
 * Stand-in for OkGo 3.x's FileCallback: saves the response body as dir/name (without a name, the
 * url's last path segment), reporting the download progress on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Unlike OkGo, which takes a missing name from the Content-Disposition header before the url and
 * throttles progress updates, this stub uses the url's last segment and posts progress after every
 * buffer read.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) throw new java.io.IOException("cannot create " + dir);
        List<String> segments = response.request().url().pathSegments();
        String name = destFileName != null ? destFileName : segments.get(segments.size() - 1);
        File file = new File(dir, name);
        String url = response.request().url().toString();
        long total = body.contentLength();
        long current = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                Progress progress = Progress.of(url, current, total);
                progress.filePath = file.getPath();
                progress.fileName = name;
                OkGo.getInstance().getDelivery().post(() -> downloadProgress(progress));
            }
        }
        return file;
    }
}
