package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class InvalidPlacementIdException extends SdkErrorException2 {
    /**
     * Reports INVALID_PLACEMENT_ID with the placement id quoted in the message. No cause is
     * attached.
     */
    public InvalidPlacementIdException(String placementId) {
        super(Sdk$SDKError.b.INVALID_PLACEMENT_ID, HashCombiner.concat("Placement '", placementId, "' is invalid"), null);
    }
}
