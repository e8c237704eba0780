/*
 * An error carrying the AD_RESPONSE_RETRY_AFTER reason and a fixed server-busy message.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk;

public final class AdRetryAfterError extends SdkErrorException2 {
    public AdRetryAfterError() {
        super(Sdk.SDKError.Reason.AD_RESPONSE_RETRY_AFTER, "Ads retry-after: Server is busy", null);
    }
}
