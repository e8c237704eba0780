/*
 * SdkErrorException2 built from an Sdk.SDKError.Reason and a message, with null as the third
 * argument.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk;

public final class ErrorException
        extends SdkErrorException2 {
    public ErrorException(Sdk.SDKError.Reason reason, String message) {
        super(reason, message, null);
    }
}
