/*
 * Exception for a gzip encoding failure, carrying the SDK's GZIP_ENCODE_ERROR reason and the
 * message.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk;

public final class GzipEncodeException extends SdkErrorException2 {
    public GzipEncodeException(String str) {
        super(Sdk.SDKError.Reason.GZIP_ENCODE_ERROR, str, null);
    }
}
