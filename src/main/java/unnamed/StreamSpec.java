/*
 * Value object describing a camera stream: resolution, dynamic range, expected frame-rate range,
 * optional implementation options and a zero-shutter-lag-disabled flag. equals and hashCode cover
 * the same five fields, and implementationOptions is the only field handled when null.
 * toStreamSpecBuilder copies every field into a fresh LiveGameRepository so a modified spec can
 * start from this one.
 */
package unnamed;

import android.util.Range;
import android.util.Size;

public final class StreamSpec {
    /**
     * A Range from 0 to 0, built once in the static block below.
     */
    public static final Range ZERO_INTEGER_RANGE;
    public final Size resolution;
    public final DynamicRange dynamicRange;
    public final Range expectedFrameRateRange;
    public final ImplementationOptions implementationOptions;
    public final boolean zslDisabled;

    public StreamSpec(final Size resolution, final DynamicRange dynamicRange, final Range expectedFrameRateRange, final ImplementationOptions implementationOptions, final boolean zslDisabled) {
        super();
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.expectedFrameRateRange = expectedFrameRateRange;
        this.implementationOptions = implementationOptions;
        this.zslDisabled = zslDisabled;
    }

    public final LiveGameRepository toStreamSpecBuilder() {
        // The builder is created with 5 and false and then gets every field of this spec, so
        // nothing is left at its own defaults.
        final LiveGameRepository liveGameRepository = new LiveGameRepository(5, false);
        liveGameRepository.resolution = resolution;
        liveGameRepository.dynamicRange = dynamicRange;
        liveGameRepository.expectedFrameRateRange = expectedFrameRateRange;
        liveGameRepository.implementationOptions = implementationOptions;
        liveGameRepository.zslDisabled = zslDisabled;
        return liveGameRepository;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StreamSpec) {
            final StreamSpec streamSpec = (StreamSpec) o;
            // Only implementationOptions is compared null-safely; resolution, dynamicRange and
            // expectedFrameRateRange are dereferenced and must be non-null.
            if (resolution.equals(streamSpec.resolution) && dynamicRange.equals(streamSpec.dynamicRange) && expectedFrameRateRange.equals(streamSpec.expectedFrameRateRange) && ((implementationOptions == null) ? (streamSpec.implementationOptions == null) : implementationOptions.equals(streamSpec.implementationOptions)) && zslDisabled == streamSpec.zslDisabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int n = 1000003;
        // Each field hash is mixed by XOR and then multiplied by 1000003 before the next one is
        // mixed in; null options add 0.
        final int hashCode = (((resolution.hashCode() ^ n) * n ^ dynamicRange.hashCode()) * n ^ expectedFrameRateRange.hashCode()) * n;
        int hashCode2;
        if (implementationOptions == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = implementationOptions.hashCode();
        }
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (zslDisabled ? 1231 : 1237) ^ ((hashCode ^ hashCode2) * n);
    }

    static {
        ZERO_INTEGER_RANGE = new Range((Comparable) 0, (Comparable) 0);
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("StreamSpec{resolution=");
        builder.append(resolution);
        builder.append(", dynamicRange=");
        builder.append(dynamicRange);
        builder.append(", expectedFrameRateRange=");
        builder.append(expectedFrameRateRange);
        builder.append(", implementationOptions=");
        builder.append(implementationOptions);
        builder.append(", zslDisabled=");
        return StringBuilderUtils.appendWithSuffix("}", builder, zslDisabled);
    }
}
