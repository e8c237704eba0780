/*
 * An SDK error preset to the INVALID_BID_PAYLOAD reason, its message and a null third argument.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk;

public final class InvalidBidPayloadError extends SdkErrorException2 {
   public InvalidBidPayloadError() {
      super(Sdk.SDKError.Reason.INVALID_BID_PAYLOAD, "Unable to create data object from payload string.", null);
   }
}
