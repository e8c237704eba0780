// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The picture-join screen: making a video of the pictures needs the native encoder, so "Next"
// reports the join as failed (code -1, no output).
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class UGCKitPictureJoin extends UGCKitView {
    public interface OnPictureJoinListener {
        void onPictureJoinCompleted(int retCode, String outputPath);
    }

    private final List<String> pictures = new ArrayList<>();
    private OnPictureJoinListener listener;
    private boolean playing;

    public UGCKitPictureJoin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInputPictureList(List<String> list) {
        pictures.clear();
        if (list != null) pictures.addAll(list);
    }

    public void setOnPictureJoinListener(OnPictureJoinListener listener) { this.listener = listener; }
    public void pausePlay() { playing = false; }
    public void resumePlay() { playing = true; }
    public void stopPlay() { playing = false; }

    @Override
    protected void onNext() {
        if (listener != null && !pictures.isEmpty()) listener.onPictureJoinCompleted(-1, null);
    }
}
