/*
 * A modifier node whose intrinsic heights and constraints all come from one value of the measured
 * source. That value is getIndexOf when intrinsicMode is Min and getCountOf otherwise.
 * computeConstraints clamps it to at least 0, then passes 0, Integer.MAX_VALUE and the value twice
 * to SizeFactory.create.
 */
package unnamed;

public final class IntrinsicHeightModifier extends IntrinsicModifierNode {
    /**
     * Reported unchanged by shouldEnforce.
     */
    public boolean enforceIntrinsicHeight;
    public RangeLimit intrinsicMode;

    public IntrinsicHeightModifier(int n) {
        super(n);
    }

    @Override
    public final boolean shouldEnforce() {
        return this.enforceIntrinsicHeight;
    }

    @Override
    public final int minIntrinsicHeight(MeasuringScope measuringScope, PlaybackSource playbackSource, int n) {
        // Min selects getIndexOf; every other mode, including null, uses getCountOf.
        if (this.intrinsicMode == RangeLimit.Min) {
            return playbackSource.getIndexOf(n);
        }
        return playbackSource.getCountOf(n);
    }

    @Override
    public final int maxIntrinsicHeight(MeasuringScope measuringScope, PlaybackSource playbackSource, int n) {
        if (this.intrinsicMode == RangeLimit.Min) {
            return playbackSource.getIndexOf(n);
        }
        return playbackSource.getCountOf(n);
    }

    @Override
    public final long computeConstraints(PlaybackSource playbackSource, long l) {
        // Reads the height from the incoming constraints and clamps negative results to 0, so -3
        // becomes 0.
        int n = this.intrinsicMode == RangeLimit.Min ? playbackSource.getIndexOf(SizeConverter.heightOf(l)) : playbackSource.getCountOf(SizeConverter.heightOf(l));
        if (n < 0) {
            n = 0;
        }
        if (n < 0) {
            Preconditions2.failIllegalArgument("height must be >= 0");
        }
        return SizeFactory.create(0, Integer.MAX_VALUE, n, n);
    }
}
