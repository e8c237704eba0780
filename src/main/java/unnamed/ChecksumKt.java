/*
 * Measures a text layout and returns its rounded-up width and height packed into one long, either
 * for given text or for the fixed DEFAULT_TEXT.
 */
package unnamed;

public abstract class ChecksumKt {
    public static final String DEFAULT_TEXT = StringCompat.repeat(10, "H");

    /**
     * Rounds both sizes up, e.g. width 10.2 and height 5 give (11L << 32) | 5; masking the height
     * keeps a negative int from overwriting the width bits.
     */
    public static final long computeHash(TextLayoutInput textLayoutInput, MagnifierParams magnifierParams, Resolver resolver, String str, int i) {
        TextMeasureResult result = ActivityHelper.measure(str, textLayoutInput, ConstraintsFactory.create(0, 0, 15), magnifierParams, resolver, i, 64);
        // width in the high 32 bits, height in the low 32 bits
        return (long) NoOpAction.ceilToInt(result.layoutInfo.getWidth()) << 32 | NoOpAction.ceilToInt(result.getHeight()) & 4294967295L;
    }

    public static long computeHashDefault(TextLayoutInput textLayoutInput, MagnifierParams magnifierParams, Resolver resolver) {
        return computeHash(textLayoutInput, magnifierParams, resolver, DEFAULT_TEXT, 1);
    }
}
