/*
 * Fetches a purchase-flow Bundle from the billing service that a BillingViewModel holds. call
 * takes a snapshot of the service under the view model's lock. It then makes the request with the
 * stored API version, the app's package name, the SKU, the SKU type and the extras. A null
 * service, a dead remote process or any other Exception returns an error Bundle instead of
 * throwing, and each case carries a different result and reason.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzam;
import com.google.android.gms.internal.play_billing.zzie;

import java.util.concurrent.Callable;

/**
 * Callable to fetch buy intent.
 */
public final class BuyIntentCallable implements Callable {
    public final BillingViewModel billing;
    public final Bundle extras;
    public final int apiVersion;
    public final String sku;
    public final String skuType;

    public BuyIntentCallable(BillingViewModel billing, int apiVersion, String sku,
                      String skuType, ResponseListener listener, Bundle extras) {
        this.billing = billing;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.skuType = skuType;
        this.extras = extras;
    }

    @Override
    public final Object call() {
        BillingViewModel billing = this.billing;
        int apiVersion = this.apiVersion;
        String sku = this.sku;
        String skuType = this.skuType;
        Bundle extras = this.extras;
        Bundle bundle;
        try {
            zzam service;
            // Only the read happens under the lock, and the remote call below runs outside it, so
            // a slow service does not block other users of the lock.
            synchronized (billing.lock)
            {
                service = billing.service;
            }
            if (service == null) {
                bundle = com.google.android.gms.internal.play_billing.zzc.zzd(BillingUtils.deadServiceResult, zzie.SERVICE_RESET_TO_NULL);
                return bundle;
            }
            bundle = service.zzg(apiVersion, billing.context.getPackageName(), sku, skuType, null, extras);
        } catch (DeadObjectException e) {
            bundle = com.google.android.gms.internal.play_billing.zzc.zze(BillingUtils.deadServiceResult, zzie.LAUNCH_BILLING_FLOW_EXCEPTION,
                    BillingLogUtils.getTruncatedExceptionInfo(e));
        } catch (Exception e) {
            bundle = com.google.android.gms.internal.play_billing.zzc.zze(BillingUtils.genericErrorResult, zzie.LAUNCH_BILLING_FLOW_EXCEPTION,
                    BillingLogUtils.getTruncatedExceptionInfo(e));
        }
        return bundle;
    }
}
