/*
 * SDK error with a fixed reason code and message for an ad closed without a heartbeat, and no
 * cause.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk;

public final class AdClosedHeartbeatException extends SdkErrorException2 {
   public AdClosedHeartbeatException() {
      super(Sdk.SDKError.Reason.AD_CLOSED_MISSING_HEARTBEAT, "Ad closed without receiving heartbeat", null);
   }
}
