// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The follow-record screen: records beside the videos it is given.
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcloud.ugckit.module.mixrecord.MixRecordConfigBuildInfo;

public class UGCKitVideoMixRecord extends UGCKitRecordView {
    public interface OnMixRecordListener {
        void onMixRecordCompleted(String videoPath);

        void onMixRecordCanceled();
    }

    private final FrameLayout followRightLayout;
    private MixRecordConfigBuildInfo mixInfo;
    private OnMixRecordListener listener;

    public UGCKitVideoMixRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
        followRightLayout = new FrameLayout(context);
        addView(followRightLayout);
    }

    /** Leaving the follow-recorder cancels the recording. */
    @Override
    public void backPressed() {
        stop();
        if (listener != null) listener.onMixRecordCanceled();
    }

    public void setMixRecordInfo(MixRecordConfigBuildInfo info) { mixInfo = info; }
    public MixRecordConfigBuildInfo getMixRecordInfo() { return mixInfo; }
    public void setOnMixRecordListener(OnMixRecordListener listener) { this.listener = listener; }
    public FrameLayout getFollowRecordBottomLayout() { return bottomLayout(); }
    public FrameLayout getFollowRecordRightLayout() { return followRightLayout; }
}
