package unnamed;

import com.tencent.qcloud.ugckit.UGCKitVideoEffect;

import tv.quasalia.android.ugsv.videoeditor.TCVideoEffectActivity;

/**
 * The effect screen's outcome: an applied effect closes the screen with RESULT_OK, a cancelled one
 * closes it without; the editor rebuilds its player on either (its body is in no file; GUESS).
 */
public final class VideoEffectResultListener implements UGCKitVideoEffect.OnVideoEffectListener {
    public final TCVideoEffectActivity activity;

    public VideoEffectResultListener(TCVideoEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEffectApply(int effectType) {
        activity.setResult(-1);
        activity.finish();
    }

    @Override
    public void onEffectCancel(int effectType) {
        activity.finish();
    }
}
