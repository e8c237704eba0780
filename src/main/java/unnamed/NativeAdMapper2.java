/*
 * Wraps one of two static AppLovinNativeAdImpl helpers as a Transform: mode 0 passes the ad and a
 * y4 value to a, and any other mode passes the ad and a JSONArray to d.
 */
package unnamed;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import org.json.JSONArray;

public final class NativeAdMapper2 implements Transform {
	public final int mode;
	public final AppLovinNativeAdImpl nativeAd;

	public NativeAdMapper2(AppLovinNativeAdImpl nativeAd, int i) {
		this.mode = i;
		this.nativeAd = nativeAd;
	}

	@Override
	public final Object apply(Object obj) {
		switch (this.mode) {
			case 0:
				return AppLovinNativeAdImpl.a(this.nativeAd, (com.applovin.impl.y4) obj);
			default:
				return AppLovinNativeAdImpl.d(this.nativeAd, (JSONArray) obj);
		}
	}
}
