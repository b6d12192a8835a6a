/*
 * Stand-in for Luban (top.zibin:Luban, not served). Only the members the app calls are present.
 */
package top.zibin.luban;

import java.io.File;

/**
 * Stand-in for Luban's listener (top.zibin:Luban, not served).
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
