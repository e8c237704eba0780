/*
 * Error raised when a bid payload cannot be decoded. It carries the INVALID_JSON_BID_PAYLOAD
 * reason and a message that ends with the decoder's error text.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk;

public final class InvalidBidPayloadException extends SdkErrorException2 {

    public InvalidBidPayloadException(String message) {
        super(Sdk.SDKError.Reason.INVALID_JSON_BID_PAYLOAD, ApiUrlBuilder.concat("Unable to decode payload into BidPayload object. Error: ", message), null);
    }
}
