/*
 * Sends analytics events to an AppMeasurementSdk and keeps at most one handler per origin name in
 * a concurrent map. Handlers are created only for the origins "fiam" and "clx". An event reaches
 * the SDK only after it passes three u2e checks.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsEventLogger implements ki {

    public final AppMeasurementSdk measurementSdk;
    public final ConcurrentHashMap handlers;

    public static volatile AnalyticsEventLogger instance;

    /**
     * Returns null in three cases: u2e.c rejects the origin, a handler is already stored for it,
     * or the origin is neither "fiam" nor "clx". An empty name takes the creating branch but
     * matches neither. Otherwise it stores an e3e or k3e built from the SDK and the listener, and
     * returns a new LogTag.
     */
    public final LogTag registerListener(String eventName, nw5 e) {
        Preconditions.checkNotNull(e);
        if (!u2e.c(eventName)) {
            return null;
        } else if (eventName.isEmpty() || !this.handlers.containsKey(eventName) ||
                this.handlers.get(eventName) == null) {
            Object handler = null;
            if ("fiam".equals(eventName)) {
                handler = new e3e(this.measurementSdk, e);
            } else if ("clx".equals(eventName)) {
                handler = new k3e(this.measurementSdk, e);
            }
            if (handler != null) {
                this.handlers.put(eventName, handler);
                return new LogTag();
            }
            return null;
        } else {
            return null;
        }
    }

    public final void logEvent(String eventName, String name, Bundle params) {
        if (u2e.c(eventName)) {
            if (u2e.b(params, name)) {
                if (u2e.a(eventName, name, params)) {
                    // For "clx" events named "_ae", "_r" is set to 1 in the caller's Bundle itself
                    // before logging.
                    if ("clx".equals(eventName) &&
                            "_ae".equals(name)) {
                        params.putLong("_r", 1L);
                    }
                    this.measurementSdk.logEvent(eventName, name, params);
                }
            }
        }
    }

    public AnalyticsEventLogger(AppMeasurementSdk appMeasurementSdk) {
        Preconditions.checkNotNull(appMeasurementSdk);
        this.measurementSdk = appMeasurementSdk;
        this.handlers = new ConcurrentHashMap();
    }
}
