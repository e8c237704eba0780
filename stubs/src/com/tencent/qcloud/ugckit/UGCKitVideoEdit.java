// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The edit screen: "Next" hands on the edited video, which is the input unchanged.
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.ugckit.module.editer.UGCKitEditConfig;

public class UGCKitVideoEdit extends UGCKitView {
    public interface OnEditListener {
        void onEditCompleted(String videoPath, UGCKitEditConfig config);

        void onEditCanceled();
    }

    private String videoPath;
    private UGCKitEditConfig config = new UGCKitEditConfig();
    private OnEditListener listener;
    private boolean playing;

    public UGCKitVideoEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConfig(UGCKitEditConfig config) { this.config = config; }
    public void setVideoPath(String path) { videoPath = path; }
    public void initPlayer() { playing = false; }
    public void setOnVideoEditListener(OnEditListener listener) { this.listener = listener; }
    public void start() { playing = true; }
    public void stop() { playing = false; }
    public boolean isPlaying() { return playing; }
    public void release() { playing = false; listener = null; }

    /** Leaving the editor cancels the edit. */
    @Override
    public void backPressed() {
        if (listener != null) listener.onEditCanceled();
    }

    @Override
    protected void onNext() {
        if (listener != null && videoPath != null) listener.onEditCompleted(videoPath, config);
    }
}
