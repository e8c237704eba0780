/*
 * Mutable holder of density, layout direction, canvas and size, with value equality over all four
 * fields.
 */
package unnamed;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.internal.Intrinsics;

public final class DrawParams {
    public DrawingCanvas canvas;
    public Density density;
    public TextDirection layoutDirection;
    public long size;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawParams)) {
            return false;
        }
        DrawParams other = (DrawParams) obj;
        // size is compared with TimeValue.a and printed with TimeValue.f, rather than handled as a
        // raw long.
        return Intrinsics.areEqual(this.density, other.density) && this.layoutDirection == other.layoutDirection && Intrinsics.areEqual(this.canvas, other.canvas) && TimeValue.a(this.size, other.size);
    }

    @Override
    public final int hashCode() {
        // Requires density, layoutDirection and canvas to be set; if any of them is null, hashCode
        // throws NullPointerException.
        return Long.hashCode(this.size) + ((this.canvas.hashCode() + ((this.layoutDirection.hashCode() + (this.density.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + TimeValue.f(this.size) + ')';
    }
}
