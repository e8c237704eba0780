/*
 * Pairs a density object with a long constraints value, giving value equality, hashing and text
 * over both, plus a maximum-height reading and a modifier helper.
 */
package unnamed;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;

public final class BoxWithConstraintsScopeImpl implements fu0 {
    public final u13 density;
    public final long constraints;

    public BoxWithConstraintsScopeImpl(bxb density, long constraints) {
        this.density = density;
        this.constraints = constraints;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoxWithConstraintsScopeImpl)) {
            return false;
        }
        BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl = (BoxWithConstraintsScopeImpl) obj;
        // Density is compared null-safely through Intrinsics.areEqual, while the two constraint
        // longs go through r62.c rather than ==.
        return Intrinsics.areEqual(this.density, boxWithConstraintsScopeImpl.density) && r62.c(this.constraints, boxWithConstraintsScopeImpl.constraints);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.constraints) + (this.density.hashCode() * 31);
    }

    @Override
    public final Modifier a(Modifier modifier, eh alignment) {
        // Appends a tt0 built from the alignment and false to the given modifier through j.
        return modifier.j(new tt0(alignment, false));
    }

    @Override
    public final String toString() {
        return "BoxWithConstraintsScopeImpl(density=" + this.density + ", constraints=" + r62.l(this.constraints) + ')';
    }

    public final float getMaxHeight() {
        long constraints = this.constraints;
        // Only when r62.e accepts the constraints is r62.i of them converted through density.l0;
        // otherwise the height is reported as positive infinity.
        if (r62.e(constraints)) {
            return this.density.l0(r62.i(constraints));
        }
        return Float.POSITIVE_INFINITY;
    }
}
