/*
 * Exception for an ad object that cannot be retrieved; it reports the AD_NOT_LOADED reason and
 * puts a fixed failure text in front of the given detail.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdRetrieveException
extends SdkErrorException2 {
    public AdRetrieveException() {
        this(null, 1, null);
    }

    public AdRetrieveException(String message) {
        super(Sdk.SDKError.Reason.AD_NOT_LOADED, ApiUrlBuilder.concat("Failed to retrieve the ad object: ", message), null);
    }

    /**
     * Kotlin default-argument bridge: when bit 0 of the mask is set the message was omitted, so
     * null is passed on instead.
     */
    public AdRetrieveException(String message, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : message);
    }
}
