/*
 * Corner size given as a fixed value in dp units. a converts that value through the given density
 * with r0 and ignores the shape size. Equality goes through DpValue.isEqual on the size, and the
 * hash is the Float hash of the same value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FixedCornerSize implements CornerSize2 {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float a(long shapeSize, @NotNull MagnifierParams density) {
        return density.r0(this.size);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this != other) {
            return other instanceof FixedCornerSize && DpValue.isEqual(this.size, ((FixedCornerSize) other).size);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(size);
    }

    @NotNull
    @Override
    public final String toString() {
        // Produces text of the form "CornerSize(size = <size>.dp)".
        return d71.q(new StringBuilder("CornerSize(size = "), size, ".dp)");
    }
}
