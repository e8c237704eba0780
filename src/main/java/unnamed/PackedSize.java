/*
 * Value wrapper for one long packing a width and a height, with equality and hashing on the raw
 * long and a "width x height" text form.
 */
package unnamed;

public final class PackedSize {

    public final long packed;

    public PackedSize( final long packed) {
        this.packed = packed;
    }

    public static final boolean equalsPacked(final long first, final long second) {
        return first == second;
    }

    // high 32 bits hold the width, low 32 bits the height
    public static String toDimensionString(final long packed) {
        // Each half is cast to a signed int, e.g. (1920L << 32) | 1080 gives "1920 x 1080".
        return (int) (packed >> 32) + " x " + ((int)(packed & 0xFFFFFFFFL));
    }

    @Override
    public boolean equals( final Object o) {
        return o instanceof PackedSize && this.packed == ((PackedSize)o).packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public String toString() {
        return toDimensionString(this.packed);
    }
}
