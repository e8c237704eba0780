/*
 * An SdkErrorException2 with reason AD_RESPONSE_EMPTY, the given message and null as third
 * argument.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk;

public final class EmptyAdResponseException extends SdkErrorException2 {
    public EmptyAdResponseException(String message) {
        super(Sdk.SDKError.Reason.AD_RESPONSE_EMPTY, message, null);
    }
}
