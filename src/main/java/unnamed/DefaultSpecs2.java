/*
 * Keeps a shared PolicyHolder and two prebuilt BorderStyle values, strong and weak, both with NaN
 * size and the default color, which createBorder reuses instead of allocating.
 */
package unnamed;

public abstract class DefaultSpecs2 {
    public static final PolicyHolder sharedCache;
    public static final BorderStyle strongStyle;
    public static final BorderStyle weakStyle;

    static {
        IndexedProvider provider = new IndexedProvider(19);
        sharedCache = new PolicyHolder(provider);
        long j = ColorValue.DEFAULT;
        strongStyle = new BorderStyle(true, Float.NaN, j);
        weakStyle = new BorderStyle(false, Float.NaN, j);
    }

    // mask bit 0: use the default for strong, bit 1: use the default size
    public static BorderStyle createBorder(float size, int mask, boolean strong) {
        if ((mask & 1) != 0) {
            strong = true;
        }
        if ((mask & 2) != 0) {
            size = Float.NaN;
        }
        long j = ColorValue.DEFAULT;
        // Only a size that DpValue.isEqual matches to NaN reuses a shared style; any other size
        // builds a new BorderStyle on each call.
        if (DpValue.isEqual(size, Float.NaN) && ColorValue.sameValue(j, j)) {
            if (strong) {
                return strongStyle;
            }
            return weakStyle;
        }
        return new BorderStyle(strong, size, j);
    }
}
