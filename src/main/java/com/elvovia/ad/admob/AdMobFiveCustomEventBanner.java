package com.elvovia.ad.admob;

import androidx.annotation.Keep;

import com.elvovia.googleads.FiveGADCustomEventBannerAd;

/**
 * Deprecated banner adapter, an empty subclass of {@link FiveGADCustomEventBannerAd}.
 */
@Keep
@Deprecated
public class AdMobFiveCustomEventBanner extends FiveGADCustomEventBannerAd {
}
