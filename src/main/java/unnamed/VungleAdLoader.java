/*
 * Load listener for one VungleMediationAdapter, context and placement ID. A failure is logged at
 * warning level and passed to onFailure. A success builds a VungleNativeAd, sets it up and starts
 * its load.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;

public final class VungleAdLoader implements AdListener2 {
   public final VungleMediationAdapter adapter;
   public final Context context;
   public final String placementId;

   public VungleAdLoader(VungleMediationAdapter adapter, Context context, String placementId) {
      this.adapter = adapter;
      this.context = context;
      this.placementId = placementId;
   }

   @Override
   public final void onAdFailed(AdError error) {
      Log.w(VungleMediationAdapter.TAG, error.toString());
      VungleMediationAdapter.b(this.adapter).onFailure(error);
   }

   @Override
   public final void onAdLoaded() {
      VungleMediationAdapter adapter = this.adapter;
      AdFactory factory = VungleMediationAdapter.e(adapter);
      Context context = this.context;
      String placementId = this.placementId;
      AdOptions options = VungleMediationAdapter.a(adapter);
      // Each getClass call throws NullPointerException on a null value, before the ad is built.
      factory.getClass();
      context.getClass();
      placementId.getClass();
      options.getClass();
      VungleNativeAd ad = new VungleNativeAd(context, placementId, options);
      VungleMediationAdapter.f(adapter, ad);
      VungleMediationAdapter.c(adapter).setAdListener(adapter);
      // TextUtils.isEmpty is true for null and for an empty string, so setUserId runs only for a
      // non-empty value.
      if (!TextUtils.isEmpty(VungleMediationAdapter.d(adapter))) {
         VungleMediationAdapter.c(adapter).setUserId(VungleMediationAdapter.d(adapter));
      }

      VungleMediationAdapter.c(adapter).load(null);
   }
}
