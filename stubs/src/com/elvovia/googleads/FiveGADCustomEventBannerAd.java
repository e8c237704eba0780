package com.elvovia.googleads;

/**
 * Stand-in for the FIVE ad network's Google Mobile Ads adapter (its custom-event banner ad), which
 * no registry serves: the app's deprecated AdMob banner class extends it and calls none of its
 * members, so it has none.
 */
public class FiveGADCustomEventBannerAd {
}
