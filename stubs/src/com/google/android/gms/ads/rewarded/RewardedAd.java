// Stand-in for Google Mobile Ads' RewardedAd. No ad network is here: a load always fills, and
// showing the ad puts up a plain placeholder dialog. It reports what the SDK reports: shown and
// impression when it opens; on closing, the reward (1 "reward") and then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        RewardedAd ad = new RewardedAd(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(
                        new com.google.android.gms.ads.AdError(1, "The ad has already been shown.", AdRequest.ERROR_DOMAIN));
            }
            return;
        }
        shown = true;
        TextView text = new TextView(activity);
        text.setText("Ad");
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(32);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(text);
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onUserEarnedReward(new RewardItem() {
                    @Override
                    public int getAmount() {
                        return 1;
                    }

                    @Override
                    public String getType() {
                        return "reward";
                    }
                });
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }
}
