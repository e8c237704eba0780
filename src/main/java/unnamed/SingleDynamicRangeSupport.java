/*
 * Dynamic range support that reports standard dynamic range only. Both set queries return the same
 * single-element set, and no profiles object is offered.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.Set;

public final class SingleDynamicRangeSupport implements DynamicRangeSupport {

    public static final ObjectHolder DEFAULT_PROVIDER = new ObjectHolder(new SingleDynamicRangeSupport(), 21);

    /**
     * Collections.singleton gives an immutable set, so callers cannot change the shared result.
     */
    public static final Set SUPPORTED_RANGES = Collections.singleton(DynamicRangeSpec.SDR);

    @Override
    public final Set getSupportedRanges() {
        return SUPPORTED_RANGES;
    }

    @Override
    public final Set getCompatibleRanges(DynamicRangeSpec dynamicRange) {
        // Any range other than SDR fails the argument check, whose message names the rejected
        // range; SDR returns the shared set.
        StageStatus.checkArgument(DynamicRangeSpec.SDR.equals(dynamicRange), "DynamicRange is not supported: " + dynamicRange);
        return SUPPORTED_RANGES;
    }

    @Override
    public final DynamicRangeProfiles getDynamicRangeProfiles() {
        return null;
    }
}
