// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// Joining videos needs the native encoder: a single video joins to itself, and more than one is
// reported as failed (code -1, no output).
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class UGCKitVideoJoin {
    public interface OnVideoJoinListener {
        void onJoinCompleted(int retCode, String outputPath);
    }

    private final List<String> videos = new ArrayList<>();
    private OnVideoJoinListener listener;

    public UGCKitVideoJoin(Context context) {
    }

    public void setVideoJoinList(List<?> list) {
        videos.clear();
        if (list != null) {
            for (Object o : list) videos.add(String.valueOf(o));
        }
    }

    /** Setting a listener starts the join of the current list; null stops listening. */
    public void setVideoJoinListener(OnVideoJoinListener listener) {
        this.listener = listener;
        if (listener == null || videos.isEmpty()) return;
        final String output = videos.size() == 1 ? videos.get(0) : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.listener == listener) listener.onJoinCompleted(output == null ? -1 : 0, output);
        });
    }
}
