// Stand-in for Google Mobile Ads' MobileAds entry point: there is no ad network here, so
// initialization completes at once, on the main thread, as the SDK reports it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
