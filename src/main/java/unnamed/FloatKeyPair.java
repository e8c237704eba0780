/*
 * Pairs a boxed Float with a FloatFunction key and treats two pairs as equal only when both parts
 * match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FloatKeyPair {

    public final Float floatValue;
    /**
     * key is mutable and feeds hashCode, so changing it after the pair is stored in a hashed
     * collection leaves the pair filed under its old hash.
     */
    public FloatFunction key;

    public FloatKeyPair(Float floatValue, FloatFunction key) {
        this.floatValue = floatValue;
        this.key = key;
    }



    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if ((o instanceof FloatKeyPair)) {
            FloatKeyPair other = (FloatKeyPair) o;
            // Float.equals compares bit patterns, so NaN equals NaN but 0.0f and -0.0f differ;
            // keys go through Intrinsics.areEqual, which also treats two nulls as equal.
            return other.floatValue.equals(this.floatValue) &&  Intrinsics.areEqual(other.key, this.key);

        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = HashCombiner.combine(0, ((Object) floatValue).hashCode() * 31, 31);
        return key.hashCode() + result;

    }

}
