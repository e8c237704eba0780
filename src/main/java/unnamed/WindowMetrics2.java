/*
 * Value that pairs integer window bounds with a display density and can produce an Android Rect.
 * Equality, hashing and the text form use both fields.
 */
package unnamed;

import android.graphics.Rect;
import kotlin.jvm.internal.Intrinsics;

public final class WindowMetrics2 {
    public final IntBounds bounds;
    public final float density;

    public WindowMetrics2(IntBounds bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public WindowMetrics2(Rect bounds, float density) {
        this(new IntBounds(bounds), density);
    }

    public final Rect getBounds() {
        IntBounds bounds = this.bounds;
        // A new Rect is built on each call, so a caller may change it without affecting this
        // object.
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<? extends Object> cls = obj != null ? obj.getClass() : null;
        if (!WindowMetrics2.class.equals(cls)) {
            return false;
        }
        WindowMetrics2 windowMetrics = (WindowMetrics2) obj;
        if (!Intrinsics.areEqual(this.bounds, windowMetrics.bounds)) {
            return false;
        }
        // Bounds must match by their equals and densities by exact float comparison.
        return this.density == windowMetrics.density;
    }

    @Override
    public int hashCode() {
        // Combines the hashes as bounds hash times 31 plus density hash. For example, a bounds
        // hash of 2 and density hash h gives 62 + h.
        return Float.hashCode(this.density) + (this.bounds.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WindowMetrics(_bounds=");
        sb.append(this.bounds);
        sb.append(", density=");
        return ExceptionsKt.appendFloatAndClose(sb, this.density, ')');
    }
}
