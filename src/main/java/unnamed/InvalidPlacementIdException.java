/*
 * SDK error for an unusable placement, tagged with the invalid-placement reason and a message that
 * quotes the id.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk;

public final class InvalidPlacementIdException extends SdkErrorException2 {
    public InvalidPlacementIdException(String placementId) {
        super(Sdk.SDKError.Reason.INVALID_PLACEMENT_ID, HashCombiner.concat("Placement '", placementId, "' is invalid"), null);
    }
}
