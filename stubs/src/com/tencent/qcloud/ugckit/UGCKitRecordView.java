// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// What the record and follow-record screens share: the panels the app shows and hides, and the
// camera session. The camera and encoder are native: start and stop only track the state, and no
// clip is ever recorded, so "Next" has nothing to hand on.
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.tencent.qcloud.ugckit.module.record.CountDownTimerView;
import com.tencent.qcloud.ugckit.module.record.ScrollFilterView;

public abstract class UGCKitRecordView extends UGCKitView {
    private final RelativeLayout beautyPanel;
    private final CountDownTimerView countDownTimerView;
    private final ScrollFilterView scrollFilterView;
    private final FrameLayout soundEffectPannel;
    private final FrameLayout bottomLayout;
    protected boolean started;
    protected int orientationChanges;

    protected UGCKitRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        beautyPanel = new RelativeLayout(context);
        countDownTimerView = new CountDownTimerView(context);
        scrollFilterView = new ScrollFilterView(context);
        soundEffectPannel = new FrameLayout(context);
        bottomLayout = new FrameLayout(context);
        addView(scrollFilterView);
        addView(beautyPanel);
        addView(countDownTimerView);
        addView(soundEffectPannel);
        addView(bottomLayout);
    }

    public RelativeLayout getBeautyPanel() { return beautyPanel; }
    public CountDownTimerView getCountDownTimerView() { return countDownTimerView; }
    public ScrollFilterView getScrollFilterView() { return scrollFilterView; }
    public FrameLayout getSoundEffectPannel() { return soundEffectPannel; }
    protected FrameLayout bottomLayout() { return bottomLayout; }

    public void screenOrientationChange() { orientationChanges++; }
    public void start() { started = true; }
    public void stop() { started = false; countDownTimerView.cancelDownAnimation(); }
    public boolean isStarted() { return started; }
    public void release() { stop(); }

    @Override
    protected void onNext() {
    }
}
