/*
 * Stand-in for OkGo 3.x's Progress: how far an upload or download has come.
 * Only the members the app calls are present.
 */
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    public String url;
    public String filePath;
    public String fileName;
    /** 0 to 1 */
    public float fraction;
    public long currentSize;
    /** -1 while the size is unknown */
    public long totalSize = -1;

    public static Progress of(String url, long currentSize, long totalSize) {
        Progress progress = new Progress();
        progress.url = url;
        progress.currentSize = currentSize;
        progress.totalSize = totalSize;
        progress.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
        return progress;
    }
}
