// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// Runs work on the main thread.
package com.tencent.qcloud.ugckit.utils;

import android.os.Handler;
import android.os.Looper;

public final class BackgroundTasks {
    private static final BackgroundTasks instance = new BackgroundTasks();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static BackgroundTasks getInstance() {
        return instance;
    }

    public void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
