// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The cut screen: loads the video into the edit session (VideoEditerSDK reads its info), and "Next"
// hands on the whole video, as a cut of its full range.
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK;

public class UGCKitVideoCut extends UGCKitView {
    public interface OnCutListener {
        void onCutterCompleted(String videoPath);
    }

    private String videoPath;
    private OnCutListener listener;
    private boolean playing;

    public UGCKitVideoCut(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        videoPath = path;
        VideoEditerSDK.getInstance().setVideoPath(path);
    }
    public void setOnCutListener(OnCutListener listener) { this.listener = listener; }
    public void startPlay() { playing = true; }
    public void stopPlay() { playing = false; }
    public boolean isPlaying() { return playing; }
    public void release() { playing = false; listener = null; }

    @Override
    protected void onNext() {
        if (listener != null && videoPath != null) listener.onCutterCompleted(videoPath);
    }
}
