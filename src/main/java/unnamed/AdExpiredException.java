package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

/**
 * Carries the fixed AD_EXPIRED_ON_PLAY code and message, with no cause.
 */
public final class AdExpiredException
extends SdkErrorException2 {
    public AdExpiredException() {
        super(Sdk$SDKError.b.AD_EXPIRED_ON_PLAY, "Ad expired upon playback request", null);
    }
}
