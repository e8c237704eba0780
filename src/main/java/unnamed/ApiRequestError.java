/*
 * Builds an SDK error with the API request error reason from a message that must not be null.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk;
import java.util.Objects;

public final class ApiRequestError extends SdkErrorException2 {
    public ApiRequestError(String message) {
        super(Sdk.SDKError.Reason.API_REQUEST_ERROR, Objects.requireNonNull(message), null);
    }
}
