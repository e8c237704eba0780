/*
 * Intrinsic size measurer that, for each of the four min-intrinsic queries, subtracts the second
 * measurer's result from the first's and clamps negative results to zero. Equality, hashing and
 * text form are built from the two operands.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClampedDifference implements IntrinsicSizeMeasurer {
    /**
     * The subtrahend's result is taken away from this value.
     */
    public final IntrinsicSizeMeasurer minuend;
    public final IntrinsicSizeMeasurer subtrahend;

    public ClampedDifference(IntrinsicSizeMeasurer intrinsicSizeMeasurer, IntrinsicSizeMeasurer intrinsicSizeMeasurer2) {
        this.minuend = intrinsicSizeMeasurer;
        this.subtrahend = intrinsicSizeMeasurer2;
    }

    @Override
    public final int minIntrinsicHeight(MagnifierParams magnifierParams) {
        // Example: a minuend of 40 and a subtrahend of 55 give -15, which is returned as 0.
        // Swapping them gives 15.
        int i = this.minuend.minIntrinsicHeight(magnifierParams) - this.subtrahend.minIntrinsicHeight(magnifierParams);
        return i < 0 ? 0 : i;
    }

    @Override
    public final int minIntrinsicHeightAt(MagnifierParams magnifierParams, kj6 direction) {
        // The same direction is passed to both operands, so the two results measure the same axis
        // case.
        int i = this.minuend.minIntrinsicHeightAt(magnifierParams, direction) - this.subtrahend.minIntrinsicHeightAt(magnifierParams, direction);
        return i < 0 ? 0 : i;
    }

    @Override
    public final int minIntrinsicWidth(MagnifierParams magnifierParams) {
        int i = this.minuend.minIntrinsicWidth(magnifierParams) - this.subtrahend.minIntrinsicWidth(magnifierParams);
        return i < 0 ? 0 : i;
    }

    @Override
    public final int minIntrinsicWidthAt(MagnifierParams magnifierParams, kj6 direction) {
        int i = this.minuend.minIntrinsicWidthAt(magnifierParams, direction) - this.subtrahend.minIntrinsicWidthAt(magnifierParams, direction);
        return i < 0 ? 0 : i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClampedDifference)) {
            return false;
        }
        ClampedDifference clampedDifference = (ClampedDifference) obj;
        // Operand order matters: (a - b) equals (b - a) only when the operands themselves are
        // equal.
        return Intrinsics.areEqual(clampedDifference.minuend, this.minuend) && Intrinsics.areEqual(clampedDifference.subtrahend, this.subtrahend);
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal values always hash alike.
        return this.subtrahend.hashCode() + (this.minuend.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Renders as "(minuend - subtrahend)", so nested differences give nested parentheses.
        return "(" + this.minuend + " - " + this.subtrahend + ')';
    }
}
