/*
 * Runnable that hands an AppLovin ad, its reward listener and a response map to one of three
 * static helpers in com.applovin.impl.l2, chosen by mode.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

public final class RewardCallback implements Runnable {

    public final int mode;

    public final AppLovinAdRewardListener listener;

    public final AppLovinAd ad;

    public final Map response;

    public RewardCallback(AppLovinAdRewardListener listener, AppLovinAd ad, Map response, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.ad = ad;
        this.response = response;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Map response = this.response;
        AppLovinAd ad = this.ad;
        AppLovinAdRewardListener listener = this.listener;
        // Mode 0 calls O, mode 1 calls F, and any other value, negatives included, calls z; each
        // branch returns right after its call.
        switch (mode) {
            case 0:
                com.applovin.impl.l2.O(listener, ad, response);
                return;
            case 1:
                com.applovin.impl.l2.F(listener, ad, response);
                return;
            default:
                com.applovin.impl.l2.z(listener, ad, response);
                return;
        }
    }
}
