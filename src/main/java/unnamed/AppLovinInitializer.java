/*
 * Starts the AppLovin SDK for a given SDK key and builds configured SDK instances for mediation. A
 * shared singleton keeps a status and a list of waiting listeners per key. initialize moves a key
 * from not started to initializing and hands completion to an SdkInitListener, which receives this
 * object and the key. Both initialize and createSdk reuse the settings object stored statically on
 * AppLovinMediationAdapter, creating it on first use. Each SDK they touch is tagged with the same
 * plugin version and the admob mediation provider.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.google.ads.mediation.applovin.AppLovinMediationAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class AppLovinInitializer {
    private static final String TAG = "xz";
    /**
     * Shared instance, created on the first getInstance call and kept afterwards.
     */
    public static AppLovinInitializer instance;
    /**
     * Keyed by SDK key; values follow the 0/1/2 scheme described above initialize.
     */
    public final HashMap<String, Integer> initStatus;
    /**
     * Listeners waiting on each SDK key; initialize adds to them whenever the key is not yet
     * initialized.
     */
    public final HashMap<String, ArrayList<InitializationListener>> pendingCallbacks;
    public final AppLovinSdkProvider sdkProvider;

    public AppLovinInitializer() {
        this.initStatus = new HashMap<>();
        this.pendingCallbacks = new HashMap<>();
        this.sdkProvider = new AppLovinSdkProvider();
    }

    public static AppLovinInitializer getInstance() {
        if (instance == null) {
            instance = new AppLovinInitializer();
        }
        return instance;
    }

    // Status per SDK key: 0 = not started, 1 = initializing, 2 = initialized.
    public final void initialize(Context context, String string2, InitializationListener initializationListener) {
        // The first call for a key registers status 0 and an empty list, so the lookups below
        // never see a missing key.
        if (!this.initStatus.containsKey(string2)) {
            this.initStatus.put(string2, 0);
            this.pendingCallbacks.put(string2, new ArrayList<>());
        }
        // Already initialized: the listener is answered at once and not queued.
        if (Integer.valueOf(2).equals(this.initStatus.get(string2))) {
            initializationListener.onInitializeSuccess(string2);
            return;
        }
        // The listener is queued both before the first start and while a start is running, so the
        // completion can notify it.
        this.pendingCallbacks.get(string2).add(initializationListener);
        // Another call already started this key, and the listener it queued will be served by that
        // start.
        if (Integer.valueOf(1).equals(this.initStatus.get(string2))) {
            return;
        }
        this.initStatus.put(string2, 1);
        Log.d(TAG, "Attempting to initialize SDK with SDK Key: " + string2);
        // The settings are created once and shared by every SDK built here and in createSdk.
        if (AppLovinMediationAdapter.appLovinSdkSettings == null) {
            AppLovinMediationAdapter.appLovinSdkSettings = new AppLovinSdkSettings(context);
        }
        AppLovinSdk sdk = AppLovinSdk.getInstance(string2, AppLovinMediationAdapter.appLovinSdkSettings, context);
        sdk.setPluginVersion("13.1.0.0");
        sdk.setMediationProvider("admob");
        // Completion is reported through SdkInitListener, which holds this initializer and the
        // key.
        sdk.initializeSdk(new SdkInitListener(this, string2));
    }

    /**
     * Uses the optional sdkKey from the bundle, falling back to the default instance when the
     * bundle is null or the key is null or empty; the SDK is configured but not initialized here.
     */
    public final AppLovinSdk createSdk(Context context, Bundle bundle) {
        String sdkKey;
        if (bundle != null) {
            sdkKey = bundle.getString("sdkKey");
        } else {
            sdkKey = null;
        }
        if (AppLovinMediationAdapter.appLovinSdkSettings == null) {
            AppLovinMediationAdapter.appLovinSdkSettings = new AppLovinSdkSettings(context);
        }
        AppLovinSdkSettings settings = AppLovinMediationAdapter.appLovinSdkSettings;
        AppLovinSdk sdk;
        if (!TextUtils.isEmpty(sdkKey)) {
            sdk = AppLovinSdk.getInstance(sdkKey, settings, context);
        } else {
            sdk = AppLovinSdk.getInstance(settings, context);
        }
        sdk.setPluginVersion("13.1.0.0");
        sdk.setMediationProvider("admob");
        return sdk;
    }
}
