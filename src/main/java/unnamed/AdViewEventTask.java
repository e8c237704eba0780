/*
 * Runnable that delivers one ad view event by passing the stored listener, ad and view to one of
 * three static methods on com.applovin.impl.l2, chosen by kind when run.
 */
package unnamed;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

public final class AdViewEventTask implements Runnable {
    public final AppLovinAdViewEventListener listener;
    public final AppLovinAd ad;
    public final AppLovinAdView view;
    public final int kind;

    public AdViewEventTask(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView view, int kind) {
        this.listener = listener;
        this.ad = ad;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 each pick their own method; every other value, negative ones included,
        // goes to the third.
        switch (kind) {
            case 0 -> com.applovin.impl.l2.x(listener, ad, view);
            case 1 -> com.applovin.impl.l2.p(listener, ad, view);
            default -> com.applovin.impl.l2.K(listener, ad, view);
        }
    }
}
