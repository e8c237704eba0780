/*
 * Ad load step that runs after a setup callback. On success it creates an interstitial for the
 * stored placement and config, makes the wrapper its listener, applies the user id and starts
 * loading with the watermark. On error it logs and reports the failure to the wrapper's callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;

public final class VungleLoadTask implements AdListener2 {

    public final VungleAdWrapper targetIdentifier;
    public final Context context;
    public final String placementForAd;
    public final AdConfig vungleAdConfig;
    public final String watermark;
    public final String userId;

    /**
     * The last two arguments go in the order user id, then watermark.
     */
    public VungleLoadTask(VungleAdWrapper vungleAdWrapper, Context context, String str, AdConfig adConfig, String str2, String str3) {
        this.targetIdentifier = vungleAdWrapper;
        this.context = context;
        this.placementForAd = str;
        this.vungleAdConfig = adConfig;
        this.userId = str2;
        this.watermark = str3;
    }

    @Override
    public final void onSuccess() {
        // The null checks all run before any ad is created, so a missing configuration, context or
        // placement throws NullPointerException and leaves the wrapper's ad unchanged.
        VungleAdWrapper vungleAdWrapper = this.targetIdentifier;
        if (vungleAdWrapper.mediationConfiguration == null) {
            throw new NullPointerException();
        }
        Context context = this.context;
        if (context == null) {
            throw new NullPointerException();
        }
        String str = this.placementForAd;
        if (str == null) {
            throw new NullPointerException();
        }
        vungleAdWrapper.ad = new VungleInterstitial(context, str, this.vungleAdConfig);
        // The listener is attached before load so that load results reach the wrapper.
        vungleAdWrapper.ad.setAdListener(vungleAdWrapper);
        // TextUtils.isEmpty treats both null and "" as empty, so no user id is set in either case.
        if (!TextUtils.isEmpty(this.userId)) {
            vungleAdWrapper.ad.setUserId(this.userId);
        }
        vungleAdWrapper.ad.load(this.watermark);
    }

    @Override
    public final void onError(AdError adError) {
        // The error is logged under the adapter tag before it is passed on to the wrapper's
        // callback.
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        this.targetIdentifier.callback.onFailure(adError);
    }
}
