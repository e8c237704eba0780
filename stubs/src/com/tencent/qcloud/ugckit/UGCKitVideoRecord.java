// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The record screen, with its music panel and right-hand tool column.
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcloud.ugckit.module.record.MusicInfo;
import com.tencent.qcloud.ugckit.module.record.RecordMusicPannel;
import com.tencent.qcloud.ugckit.module.record.RecordRightLayout;
import com.tencent.qcloud.ugckit.module.record.UGCKitRecordConfig;

public class UGCKitVideoRecord extends UGCKitRecordView {
    public interface OnRecordListener {
        void onRecordCompleted(String videoPath);

        void onRecordCanceled();
    }

    public interface OnMusicChooseListener {
        void onChooseMusic(int position);
    }

    private final RecordMusicPannel musicPannel;
    private final RecordRightLayout rightLayout;
    private UGCKitRecordConfig config;
    private OnRecordListener recordListener;
    private OnMusicChooseListener musicChooseListener;
    private MusicInfo musicInfo;

    public UGCKitVideoRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
        musicPannel = new RecordMusicPannel(context);
        rightLayout = new RecordRightLayout(context);
        rightLayout.setOnMusicClickListener(v -> {
            if (musicChooseListener != null) musicChooseListener.onChooseMusic(musicInfo == null ? -1 : musicInfo.position);
        });
        addView(musicPannel);
        addView(rightLayout);
    }

    /** Leaving the recorder cancels the recording. */
    @Override
    public void backPressed() {
        stop();
        if (recordListener != null) recordListener.onRecordCanceled();
    }

    public void setConfig(UGCKitRecordConfig config) { this.config = config; }
    public void setOnRecordListener(OnRecordListener listener) { recordListener = listener; }
    public void setOnMusicChooseListener(OnMusicChooseListener listener) { musicChooseListener = listener; }

    public void setRecordMusicInfo(MusicInfo info) {
        musicInfo = info;
        musicPannel.setMusicInfo(info);
    }

    public MusicInfo getRecordMusicInfo() { return musicInfo; }
    public RecordMusicPannel getRecordMusicPannel() { return musicPannel; }
    public RecordRightLayout getRecordRightLayout() { return rightLayout; }
    public FrameLayout getRecordBottomLayout() { return bottomLayout(); }
}
