/*
 * Sets up the Five SDK for Google Mobile Ads mediation from the app's manifest meta-data, and
 * loads rewarded ads through the inherited rewarded-ad logic. initialize skips setup when FiveAd
 * already reports itself initialized; otherwise initializeFiveSdk reads the app id and test flag
 * and reports any problem as a message for onInitializationFailed. loadRewardedAd rewrites the
 * mediation extras bundle before handing the request to the superclass.
 */
package com.elvovia.admobadapter;

import com.elvovia.ad.FiveAd;
import com.elvovia.ad.FiveAdConfig;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import com.elvovia.googleads.AdapterConstants;
import com.elvovia.googleads.FiveGADCustomEventRewardedAd;

import java.util.List;
import java.util.Locale;

/**
 * This adapter initializes the Five SDK.
 *
 * Add the following code to your AndroidManifest.xml, replacing your_app_id with the app id.
 * <meta-data android:name="com.elvovia.admobadapter.FIVE_APP_ID" android:value="your_app_id"/>
 * Test mode is enabled when the following meta data is "true".
 * <meta-data android:name="com.elvovia.admobadapter.IS_TEST" android:value="true"/>
 */
@Deprecated
public class FiveAdMobAdapter extends FiveGADCustomEventRewardedAd {
    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    private String tag = getClass().getName();
    static public String AdapterVersion = AdapterConstants.ADAPTER_VERSION;
    @Deprecated static public String AppIdKey = "com.elvovia.admobadapter.FIVE_APP_ID";
    @Deprecated static public String SlotIdKey = "com.elvovia.admobadapter.FIVE_SLOT_ID";
    @Deprecated static public String IsTestKey = "com.elvovia.admobadapter.IS_TEST";

    private void log(String msg) {
        Log.d(tag, msg);
    }
    /**
     * Returns null on success, or a failure message that initialize forwards to the callback
     * unchanged.
     */
    private String initializeFiveSdk(Context context) {
        // get metadata from AndroidManifest.xml
        Bundle metaData = null;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = ai.metaData;
        } catch (PackageManager.NameNotFoundException nne) {
            return "failed to initialize Five SDK: meta data is not found in AndroidManifest";
        }
        Object fiveAppId = metaData.get(AppIdKey);
        Object isTest = metaData.get(IsTestKey);
        if (fiveAppId == null) {
            return "failed to initialize Five SDK: Five app id is not found.";
        }
        // Values are read as Object and turned into text with toString, so a manifest value stored
        // as a number still gives its digits.
        String fiveAppIdStr = fiveAppId.toString();
        if (fiveAppIdStr.length() == 0) {
            return "failed to initialize Five SDK: Five app id is empty string.";
        }
        FiveAdConfig doptions = new FiveAdConfig(fiveAppIdStr);
        if (isTest != null) {
            // isTest option is provided.
            String value = isTest.toString();
            // The comparison ignores case, so "TRUE" or "True" turn test mode on; any other text,
            // or no value at all, leaves the config's default.
            if ((value.toLowerCase(Locale.getDefault())).equals("true")) {
                doptions.isTest = true;
            }
        }
        // isTest is logged as the raw meta-data value, which prints "null" when the key is absent.
        log("initialize five SDK: app id = " + fiveAppIdStr + ", isTest = " + isTest);
        // initialize 5 SDK.
        FiveAd.initialize(context, doptions);
        return null;
    }
    @Override
    public void initialize(Context context, InitializationCompleteCallback callback, List<MediationConfiguration> mediationConfigurations) {
        // This check comes before the manifest is read, so repeated calls do not initialize the
        // SDK again.
        if (FiveAd.isInitialized()) {
            // Five sdk has already been initialized, finish the initialization.
            callback.onInitializationSucceeded();
            return;
        }
        String errMsg = initializeFiveSdk(context);
        if (errMsg != null) {
            callback.onInitializationFailed(errMsg);
            return;
        }
        callback.onInitializationSucceeded();
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback mediationRewardedAdCallback) {
        BaseBundle bundle = mediationRewardedAdConfiguration.getMediationExtras();
        Object oldSlotId = bundle.get(SlotIdKey);
        Object newSlotId = bundle.get(AdapterConstants.SLOT_ID_KEY);
        // When both keys are present, the value under the current key wins and is left unchanged.
        if (newSlotId == null && oldSlotId != null) {
            // the slot id is only given under the old key, copy it to the current key.
            bundle.putString(AdapterConstants.SLOT_ID_KEY, oldSlotId.toString());
        }
        // The superclass reads the slot id from the same bundle object, so the copy above must
        // happen before this call.
        super.loadRewardedAd(mediationRewardedAdConfiguration, mediationRewardedAdCallback);
    }
}
