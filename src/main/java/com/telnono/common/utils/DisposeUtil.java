package com.telnono.common.utils;

import io.reactivex.disposables.Disposable;

/**
 * Ends an Rx subscription that may be null or already ended.
 */
public class DisposeUtil {
    public static void close(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }
}
