/*
 * Cross-axis alignment that places a child by delegating to a VerticalAlignment. Equality and hash
 * depend only on that alignment.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VerticalCrossAxisAlignment extends CrossAxisAlignment {
    public final VerticalAlignment kind;

    public VerticalCrossAxisAlignment(VerticalAlignment adapterHolder) {
        this.kind = adapterHolder;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerticalCrossAxisAlignment)) {
            return false;
        }
        VerticalCrossAxisAlignment vcaa = (VerticalCrossAxisAlignment) other;
        if (!Intrinsics.areEqual(this.kind, vcaa.kind)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash delegates to kind, which equals also compares. Equal kinds must
        // therefore share a hash.
        return this.kind.hashCode();
    }

    @Override
    public final String toString() {
        return "VerticalCrossAxisAlignment(vertical=" + this.kind + ')';
    }

    @Override
    public final int calculatePosition(int childSize, int alignmentSize, TextDirection layoutDirection, LinePoint linePoint, int heightOfTallestRelevantChild) {
        // Passes the available size first and the child size second. Layout direction, line point
        // and tallest-child height are ignored, so the result is the same in either direction.
        return this.kind.align(alignmentSize, childSize);
    }
}
