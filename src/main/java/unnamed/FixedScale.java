/*
 * Scale policy that always returns a scale of 1.0 on both axes and ignores the sizes passed in.
 * All instances are equal and share one hash.
 */
package unnamed;

public final class FixedScale implements ScalePolicy {
    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof FixedScale) && Float.compare(1.0f, 1.0f) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(1.0f);
    }

    @Override
    public String toString() {
        return "FixedScale(value=" + 1.0f + ")";
    }

    @Override
    public long computeScale(long inputSize, long outputSize) {
            // Packs the raw bits of 1.0f into both the high and the low 32 bits. The mask stops
            // the low half from sign-extending.
            long packed = (long) Float.floatToRawIntBits(1.0f) << 32 | ((long) Float.floatToRawIntBits(1.0f) & 4294967295L);
            int defaultValue = ScaleDefaults.value;
            return packed;
    }
}
