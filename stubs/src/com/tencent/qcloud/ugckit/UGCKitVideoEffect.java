// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The effect screen for one effect type; "Next" applies it.
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

public class UGCKitVideoEffect extends UGCKitView {
    public interface OnVideoEffectListener {
        void onEffectApply(int effectType);

        void onEffectCancel(int effectType);
    }

    private int effectType;
    private Intent musicIntent;
    private OnVideoEffectListener listener;
    private boolean playing;

    public UGCKitVideoEffect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEffectType(int type) { effectType = type; }
    public int getEffectType() { return effectType; }
    public void setMusicIntent(Intent intent) { musicIntent = intent; }
    public Intent getMusicIntent() { return musicIntent; }
    public void setOnVideoEffectListener(OnVideoEffectListener listener) { this.listener = listener; }
    public void start() { playing = true; }
    public void stop() { playing = false; }
    public void release() { playing = false; listener = null; }

    /** Leaving the effect screen drops the effect. */
    @Override
    public void backPressed() {
        if (listener != null) listener.onEffectCancel(effectType);
    }

    @Override
    protected void onNext() {
        if (listener != null) listener.onEffectApply(effectType);
    }
}
