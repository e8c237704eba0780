// Stand-in for Google Mobile Ads' NativeAdMapper: the assets a native-ad adapter fills in.
package com.google.android.gms.ads.mediation;

import android.view.View;

import java.util.Map;

public class NativeAdMapper {
    private String headline;
    private String body;
    private String callToAction;
    private String advertiser;
    private View mediaView;
    private View adChoicesContent;
    private boolean overrideClickHandling;

    public final void setHeadline(String headline) { this.headline = headline; }
    public final String getHeadline() { return headline; }
    public final void setBody(String body) { this.body = body; }
    public final String getBody() { return body; }
    public final void setCallToAction(String callToAction) { this.callToAction = callToAction; }
    public final String getCallToAction() { return callToAction; }
    public final void setAdvertiser(String advertiser) { this.advertiser = advertiser; }
    public final String getAdvertiser() { return advertiser; }
    public final void setMediaView(View mediaView) { this.mediaView = mediaView; }
    public final View getMediaView() { return mediaView; }
    public final void setAdChoicesContent(View view) { this.adChoicesContent = view; }
    public final View getAdChoicesContent() { return adChoicesContent; }
    public final void setOverrideClickHandling(boolean value) { this.overrideClickHandling = value; }
    public final boolean getOverrideClickHandling() { return overrideClickHandling; }

    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
    }

    public void untrackView(View view) {
    }
}
