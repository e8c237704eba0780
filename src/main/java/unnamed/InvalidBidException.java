/*
 * SDK error for an invalid ad-unit bid payload, carrying the caller's message and no cause.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk;

public final class InvalidBidException extends SdkErrorException2 {
   public InvalidBidException(String message) {
      super(Sdk.SDKError.Reason.INVALID_ADUNIT_BID_PAYLOAD, message, null);
   }
}
