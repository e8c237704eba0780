/*
 * SdkErrorException2 subtype that passes a reason and a metrics name, with null as the third
 * argument.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk;

public final class SdkErrorException extends SdkErrorException2 {
    public SdkErrorException(Sdk.SDKError.Reason errorId, String metricsName) {
        super(errorId, metricsName, null);
    }
}
