/*
 * Reacts to a rewarded full-screen ad being shown. If the manager has a pending reward listener,
 * it logs a start event with that listener's ad id, stores today's date as a user profile
 * attribute, and flips the activity's reward-viewed preference and sets a second profile attribute
 * the first time. With no pending listener, only the superclass call runs.
 */
package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;

import io.repro.android.Repro;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import tv.quasalia.service.log.RewardVideoStartLog;
import kotlin.reflect.KProperty;

public final class RewardAdCallback extends FullScreenContentCallback {
    public final RewardedVideos manager;

    public RewardAdCallback(RewardedVideos manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        RewardedVideos manager = this.manager;
        RewardListener pendingAd = (RewardListener)manager.pendingCallback;
        if (pendingAd != null) {
            String adId = pendingAd.adId;
            RewardVideoStartLog startLog = new RewardVideoStartLog(adId);
            AnalyticsLogger.log(startLog);
            androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity)manager.activity;
            // The date is formatted as yyyy-MM-dd in the device's default time zone; the locale
            // affects only the formatting symbols.
            String format = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).format(new Date(System.currentTimeMillis()));
            format.getClass();
            Repro.setStringUserProfile("最後に動画リワード見た日", format);
            DialogShape prefsCompanion = AppPreferences.Companion;
            ContextHolder preferences = prefsCompanion.forActivity(activity).isRewardVideoViewed;
            KProperty[] pd = AppPreferences.delegates;
            // The flag is read through delegate index 44, and the second profile attribute is
            // written only while the flag is false, so it is set once per stored preference.
            if (preferences.getBoolean(pd[44]) == false) {
                prefsCompanion.forActivity(activity).isRewardVideoViewed.putBoolean(pd[44], true);
                Repro.setStringUserProfile("動画リワード経験の有無", "あり");
            }
        }

    }
}
