/*
 * Pairs a list of keys with a float array of anchor positions, index by index, and answers lookups
 * between them: the key nearest a position, the nearest key in one direction, and a key's
 * position. The constructor checks that both have the same length, and equals, hashCode and
 * toString all use keys, positions and size.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class DraggableAnchors {
    public final float[] anchors;
    public final List keys;
    public final int size;

    public DraggableAnchors(List list, float[] fArr) {
        this.keys = list;
        this.anchors = fArr;
        // A length mismatch is reported through Failures.illegalArgument with both contents in the
        // message; size is then taken from the array.
        if (list.size() != fArr.length) {
            Failures.illegalArgument("DraggableAnchors were constructed with inconsistent key-value sizes. Keys: " + list + " | Anchors: " + ArrayFormat.toDisplayString(fArr));
        }
        this.size = fArr.length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DraggableAnchors)) {
            return false;
        }
        DraggableAnchors draggableAnchors = (DraggableAnchors) obj;
        if (BindingErrors.areEqual(this.keys, draggableAnchors.keys) && Arrays.equals(this.anchors, draggableAnchors.anchors) && this.size == draggableAnchors.size) {
            return true;
        }
        return false;
    }

    /**
     * Linear scan by absolute distance; ties use <=, so the last equally near anchor wins, e.g.
     * anchors 0 and 10 at position 5 give the key for 10. No anchors gives null.
     */
    public final Object findClosestAnchor(float f) {
        int i;
        Object obj;
        float f2 = Float.POSITIVE_INFINITY;
        int i2 = 0;
        i = -1;
        for (float f3 : this.anchors) {
            int i3 = i2 + 1;
            float abs = Math.abs(f - f3);
            if (abs <= f2) {
                i = i2;
                f2 = abs;
            }
            i2 = i3;
        }
        if (i == -1) {
            obj = null;
        } else {
            obj = this.keys.get(i);
        }
        return obj;
    }

    public final Object findTargetAnchor(float f, boolean z) {
        int i;
        Object obj;
        float f2 = Float.POSITIVE_INFINITY;
        int i2 = 0;
        i = -1;
        for (float f3 : this.anchors) {
            int i3 = i2 + 1;
            float f4;
            // With z true only anchors at or beyond f count, with z false only those at or before
            // it; e.g. anchors 0, 50, 100 at 60 give the key for 100 when z is true and for 50
            // when false.
            if (z) {
                f4 = f3 - f;
            } else {
                f4 = f - f3;
            }
            // anchors on the wrong side of the position are never chosen
            if (f4 < 0.0f) {
                f4 = Float.POSITIVE_INFINITY;
            }
            // Ties use <=, so the last equally near anchor wins; an excluded anchor's infinity
            // also passes against an infinite best, so when none lie on the allowed side the last
            // anchor's key is returned, and null comes only from an empty array.
            if (f4 <= f2) {
                i = i2;
                f2 = f4;
            }
            i2 = i3;
        }
        if (i == -1) {
            return null;
        }
        obj = this.keys.get(i);
        return obj;
    }

    /**
     * Returns NaN for a key not in the list or whose index has no anchor; a duplicated key
     * resolves to its first occurrence.
     */
    public final float positionOf(Object obj) {
        int indexOf = this.keys.indexOf(obj);
        if (indexOf < 0 || indexOf >= this.anchors.length) {
            return Float.NaN;
        }
        return this.anchors[indexOf];
    }

    @Override
    public final int hashCode() {
        // Combines anchors, keys and size with multiplier 31, the same three values equals
        // compares, so equal objects hash alike.
        return ((Arrays.hashCode(this.anchors) + (this.keys.hashCode() * 31)) * 31) + this.size;
    }

    @Override
    public final String toString() {
        String str;
        float f;
        StringBuilder stringBuilder = new StringBuilder("DraggableAnchors(anchors={");
        int i = 0;
        int i2 = this.size;
        while (i < i2) {
            StringBuilder stringBuilder2 = new StringBuilder();
            // Each entry prints as key=position, with getOrNull and NaN covering an index missing
            // from keys or anchors, e.g. DraggableAnchors(anchors={A=0.0, B=100.0}) with no
            // trailing separator.
            stringBuilder2.append(ListUtils.getOrNull(i, this.keys));
            stringBuilder2.append('=');
            if (i < 0 || i >= this.anchors.length) {
                f = Float.NaN;
            } else {
                f = this.anchors[i];
            }
            stringBuilder2.append(f);
            stringBuilder.append(stringBuilder2.toString());
            if (i < i2 - 1) {
                str = ", ";
            } else {
                str = "";
            }
            stringBuilder.append(str);
            i++;
        }
        stringBuilder.append("})");
        return stringBuilder.toString();
    }
}
