/*
 * Decides whether to limit data usage. It returns false when this class is listed as disabled,
 * when either of two Facebook SDK checks holds, or on any error. Otherwise it reports whether
 * CompatHelper resolves a service from the application context, and that result is kept in a
 * static Boolean shared across calls.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class PurchaseEventFilter {
    public static final PurchaseEventFilter INSTANCE = new PurchaseEventFilter();

    public static final Set PURCHASE_EVENT_NAMES = EnumUtils.toSet(new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});

    public static final boolean shouldLimitDataUsage() {
        // A class listed as disabled gets false without touching the SDK.
        if (ConfigParserCache.disabledClasses.contains(PurchaseEventFilter.class)) {
            return false;
        }

        try {
            if (com.facebook.q.f(com.facebook.FacebookSdk.getApplicationContext()) || com.facebook.internal.l0.x()) {
                return false;
            }

            // The service lookup is done once and its result cached
            boolean serviceAvailable;
            if (!ConfigParserCache.disabledClasses.contains(CompatHelper.class)) {
                try {
                    if (CompatHelper.cachedAvailable == null) {
                        Context context = com.facebook.FacebookSdk.getApplicationContext();
                        CompatHelper.cachedAvailable = CompatHelper.INSTANCE.resolveService(context) != null;
                    }
                    Boolean cached = CompatHelper.cachedAvailable;
                    serviceAvailable = cached != null ? cached : false;
                } catch (Throwable th3) {
                    // If resolveService throws, cachedAvailable is never assigned and stays null,
                    // so the next call tries the lookup again.
                    ConfigParserCache.handleThrowable(CompatHelper.class, th3);
                    serviceAvailable = false;
                }
            } else {
                serviceAvailable = false;
            }
            return serviceAvailable;
        } catch (Throwable th2) {
            ConfigParserCache.handleThrowable(PurchaseEventFilter.class, th2);
            return false;
        }
    }
}
