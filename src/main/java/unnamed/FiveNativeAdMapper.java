/*
 * Adapts a native ad loaded by a separate ad SDK to the Google Mobile Ads mediation
 * NativeAdMapper. It receives that SDK's load result. A failure cancels the shared coroutine scope
 * and reports a mapped AdError to the mediation load callback. A success launches
 * NativeAdBindSuspendLambda in the same scope. When the mediation layer later calls trackViews,
 * nativeAd must already be set; the mapper then hands the container view to the ad's controller
 * and routes clicks on the asset and ad-choices views to it.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class FiveNativeAdMapper extends NativeAdMapper implements FiveAdLoadListener, FiveAdViewEventListener {
    /**
     * Log tag taken from the Kotlin class's simple name.
     */
    public static final String TAG = Reflection.factory.getOrCreateKotlinClass(FiveNativeAdMapper.class).getSimpleName();
    public final String adMarkup;
    public final String adUnitName;
    public MediationNativeAdCallback callback;
    public final Context context;
    public final NativeAdOptions adOptions;
    public final MediationAdLoadCallback loadCallback;
    public FiveNativeAd nativeAd;
    public final AdScope scope;
    public final String serverParams;
    public final String slotId;

    public FiveNativeAdMapper(Context context, String slotId, String adMarkup, String adUnitName, String serverParams, NativeAdOptions adOptions, MediationAdLoadCallback loadCallback, AdScope scope) {
        this.context = context;
        this.slotId = slotId;
        this.adMarkup = adMarkup;
        this.adUnitName = adUnitName;
        this.serverParams = serverParams;
        this.adOptions = adOptions;
        this.loadCallback = loadCallback;
        this.scope = scope;
    }

    @Override
    public final void onAdFailedToLoad(FiveAdSlot ad, int errorCode) {
        // An error code of 0 is not accepted: throw null raises a NullPointerException before any
        // cleanup or callback.
        if (errorCode == 0) {
            throw null;
        }
        // The scope is cancelled before the failure is reported, so no coroutine started for this
        // ad keeps running afterwards.
        CoroutineUtils.cancel(this.scope, null);
        String formattedErrorCode = HashCombiner.describe(errorCode);
        String format = String.format("FiveAd SDK returned a load error with code %s.", Arrays.copyOf(new Object[]{formattedErrorCode}, 1));
        // HashCombiner turns the SDK code into both a readable string for the message and a
        // numeric AdError code.
        AdError adError = new AdError(HashCombiner.toAdErrorCode(errorCode), format, "com.elvovia.ad");
        Log.w(TAG, adError.getMessage());
        this.loadCallback.onFailure(adError);
    }

    @Override
    public final void onAdLoaded(FiveAdSlot ad) {
        Log.d(TAG, "Finished loading Line Native Ad for slotId: " + ad.getSlotId());
        // The rest of the work runs asynchronously in this mapper's scope, so onAdLoaded returns
        // at once.
        ViewUtils2.startAsyncCoroutine(this.scope, null, new NativeAdBindSuspendLambda(this, null, 2), 3);
    }

    @Override
    public final void trackViews(View containerView, Map assetViews, Map nativeAdViews) {
        FiveNativeAd ad = this.nativeAd;
        if (ad == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeAd");
            throw null;
        }
        View adChoicesView = getAdChoicesContent();
        List viewList = CollectionUtils.toList((Iterable) assetViews.values());
        AdController unit;
        // The controller is read under the ad's own lock so a value set by another thread is seen.
        // A null controller means the ad is not ready, and the method logs and returns without
        // wiring any views.
        synchronized (ad.lock) {
            unit = ad.controller;
        }
        if (unit == null) {
            Log.e("com.elvovia.ad.FiveAdNative", "You can call `registerViews` after ad is loaded.");
            return;
        }
        // The container view is handed to the controller before any click listener is attached.
        unit.viewState.containerView = containerView;
        if (adChoicesView != null) {
            adChoicesView.setOnClickListener(new ClickForwarder8(unit));
        }
        for (View view : (List<View>) viewList) {
            view.setOnClickListener(new AdClickForwarder(unit));
        }
    }
}
