/*
 * Downsampling strategies chosen by kind: 0 (AT_LEAST), 1 (CENTER_OUTSIDE), 2 (DEFAULT) and 3
 * (NONE). scaleFactor gives how far a source of the given size is scaled toward the requested
 * size, and sampleSize gives a companion integer code. Kind 0 is defined through DEFAULT.
 * STRATEGY_KEY pairs PREFERRED with a Glide downsample-strategy option name.
 */
package unnamed;

public final class SampleSizeStrategy
{
    public static final og9 STRATEGY_KEY;
    public static final boolean statement;
    public static final SampleSizeStrategy AT_LEAST;
    public static final SampleSizeStrategy CENTER_OUTSIDE;
    public static final SampleSizeStrategy DEFAULT;
    public static final SampleSizeStrategy PREFERRED;
    public static final SampleSizeStrategy NONE;
    public final int kind;
    
    static {
        DEFAULT = new SampleSizeStrategy(2);
        AT_LEAST = new SampleSizeStrategy(0);
        CENTER_OUTSIDE = new SampleSizeStrategy(1);
        NONE = new SampleSizeStrategy(3);
        // PREFERRED is the same instance as CENTER_OUTSIDE, not a fifth strategy.
        PREFERRED = SampleSizeStrategy.CENTER_OUTSIDE;
        STRATEGY_KEY = og9.a(SampleSizeStrategy.PREFERRED, "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");
        // statement is fixed at true, which selects the first branch of kind 2 in both methods.
        statement = true;
    }
    
    public SampleSizeStrategy(final int kind) {
        this.kind = kind;
    }
    
    public final float scaleFactor(final int sourceWidth, final int sourceHeight, final int requestedWidth, final int requestedHeight) {
        switch (this.kind) {
            // NONE, and any unknown kind, keeps the source size.
            default: {
                return 1.0f;
            }
            case 2: {
                if (SampleSizeStrategy.statement) {
                    // Fits inside the request: a 1000x500 source for 200x200 gives min(0.2, 0.4) =
                    // 0.2.
                    return Math.min(requestedWidth / (float)sourceWidth, requestedHeight / (float)sourceHeight);
                }
                final int max = Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
                float factor;
                if (max == 0) {
                    factor = 1.0f;
                }
                else {
                    factor = 1.0f / Integer.highestOneBit(max);
                }
                return factor;
            }
            case 1: {
                // Covers the request: the same sizes give max(0.2, 0.4) = 0.4.
                return Math.max(requestedWidth / (float)sourceWidth, requestedHeight / (float)sourceHeight);
            }
            case 0: {
                // Like DEFAULT, but never enlarges: a 100x100 source for 200x200 gives min(1, 2) =
                // 1.
                return Math.min(1.0f, SampleSizeStrategy.DEFAULT.scaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
            }
        }
    }
    
    public final int sampleSize(final int sourceWidth, final int sourceHeight, final int requestedWidth, final int requestedHeight) {
        final int kind = this.kind;
        // While statement is true, every branch here returns 2, either directly or through
        // DEFAULT.
        int result = 2;
        switch (kind) {
            case 0: {
                // without any scaling the result does not depend on the default strategy
                return this.scaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight) != 1.0f ? SampleSizeStrategy.DEFAULT.sampleSize(sourceWidth, sourceHeight, requestedWidth, requestedHeight) : result;
            }
            case 1: {
                break;
            }
            case 2: {
                if (SampleSizeStrategy.statement) {
                    break;
                }
                result = 1;
                break;
            }
            default: {
                return 2;
            }
        }
        return result;
    }
}
