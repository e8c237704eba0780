/*
 * Error for a playback request on an ad that has already expired, built with reason
 * AD_EXPIRED_ON_PLAY and a fixed message.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk;

public final class AdExpiredException
extends SdkErrorException2 {
    public AdExpiredException() {
        super(Sdk.SDKError.Reason.AD_EXPIRED_ON_PLAY, "Ad expired upon playback request", null);
    }
}
