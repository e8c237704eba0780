/*
 * Handles the success and failure callbacks of an app-open ad flow. On failure it logs the error
 * and passes it to the loader's listener. On success it builds ad options from the server
 * parameters and the loader's mediation configuration, then creates a FullscreenAd for the stored
 * context and placement. It stores that ad on the loader, makes the loader its listener and starts
 * loading it with markup the loader derives.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;

/** Listener for AppOpen ad loading. */
public final class AppOpenAdListener implements AdListener2 {

    public final AppOpenAdLoader loader;
    public final Bundle serverParams;
    public final Context context;
    public final String placementId;

    public AppOpenAdListener(
            AppOpenAdLoader loader,
            Bundle serverParams,
            Context context,
            String placementId) {
        this.loader = loader;
        this.serverParams = serverParams;
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public void onAdFailed(AdError error) {
        Log.w(VungleMediationAdapter.TAG, error.toString());
        loader.listener.onFailure(error);
    }

    @Override
    public void onAdLoaded() {
        AppOpenAdLoader appOpenAdLoader = loader;
        MediationAppOpenAdConfiguration adConfiguration = loader.mediationConfig;

        AdOptions adRequest = new AdOptions();

        // The orientation is set only when the key exists; the fallback 2 applies only if the key
        // is present but Bundle.getInt cannot read an int from it.
        if (serverParams.containsKey("adOrientation")) {
            adRequest.setAdOrientation(serverParams.getInt("adOrientation", 2));
        }

        // This runs before the ad is built, so whatever applyAdConfig puts on adRequest is in
        // place when FullscreenAd receives the options.
        appOpenAdLoader.applyAdConfig(adRequest, adConfiguration);

        LoadableAd appOpenAd = new FullscreenAd(context, placementId, adRequest);
        appOpenAdLoader.appOpenAd = appOpenAd;
        // The loader is registered as listener before load is called, so it is already attached
        // when loading begins.
        appOpenAd.setAdListener(appOpenAdLoader);

        LoadableAd appOpenAd1 = appOpenAdLoader.appOpenAd;
        if (appOpenAd1 != null) {
            appOpenAd1.load(appOpenAdLoader.adMarkupFor(adConfiguration));
        } else {
            KotlinChecks.throwUninitialized("appOpenAd");
            throw null;
        }
    }
}
