/*
 * SDK error fixed to the OUT_OF_MEMORY reason, carrying the given message and a null third value.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk;

public final class SdkOutOfMemoryException extends SdkErrorException2 {

    public SdkOutOfMemoryException(String message) {
        super(Sdk.SDKError.Reason.OUT_OF_MEMORY, message, null);
    }
}
