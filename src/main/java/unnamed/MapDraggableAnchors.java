/*
 * Holds a map from anchor keys to float positions and answers position queries against it. It
 * finds the key nearest a position, the key nearest in one direction, the position of a key and
 * the smallest position. Both nearest searches walk the entry set once and keep the best entry so
 * far. Only a strictly smaller distance replaces the current best, so on a tie the entry that
 * comes first in iteration order wins. Equality and hashing depend only on the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapDraggableAnchors {
    public final Map anchors;

    public MapDraggableAnchors(Map anchors) {
        this.anchors = anchors;
    }

    /**
     * Returns null for an empty map, and with a single entry returns its key without computing any
     * distance. Example: with A at 0 and B at 100, position 40 gives distances 40 and 60, so the
     * result is A.
     */
    public final Object closestAnchor(float position) {
        Map.Entry entry;
        Iterator it = this.anchors.entrySet().iterator();
        if (it.hasNext()) {
            Object closest = it.next();
            if (it.hasNext()) {
                float distance = Math.abs(position - ((Number) ((Map.Entry) closest).getValue()).floatValue());
                do {
                    Object candidate = it.next();
                    float candidateDistance = Math.abs(position - ((Number) ((Map.Entry) candidate).getValue()).floatValue());
                    // Float.compare ranks NaN above every number, so any real distance replaces a
                    // NaN one, and a NaN candidate never wins.
                    if (Float.compare(distance, candidateDistance) > 0) {
                        closest = candidate;
                        distance = candidateDistance;
                    }
                } while (it.hasNext());
            }
            entry = (Map.Entry) closest;
        } else {
            entry = null;
        }
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    // Anchors lying on the wrong side of the position count as infinitely far away.
    public final Object closestAnchorInDirection(float position, boolean searchUpwards) {
        Map.Entry entry;
        float distance;
        // When searching upwards the distance is the anchor minus the position, so only anchors at
        // or above the position are finite. Example: A at 0, B at 100, position 40 upwards gives A
        // -40, which becomes infinity, and B 60, so the result is B.
        Iterator it = this.anchors.entrySet().iterator();
        if (it.hasNext()) {
            Object closest = it.next();
            // A single anchor is returned even when it lies on the wrong side, because the side
            // check happens only in this comparison path. If every anchor is on the wrong side,
            // all distances are infinite and the first entry is kept.
            if (it.hasNext()) {
                float anchorPosition = ((Number) ((Map.Entry) closest).getValue()).floatValue();
                if (searchUpwards) {
                    distance = anchorPosition - position;
                } else {
                    distance = position - anchorPosition;
                }
                if (distance < 0.0f) {
                    distance = Float.POSITIVE_INFINITY;
                }
                do {
                    Object candidate = it.next();
                    float candidatePosition = ((Number) ((Map.Entry) candidate).getValue()).floatValue();
                    float candidateDistance;
                    if (searchUpwards) {
                        candidateDistance = candidatePosition - position;
                    } else {
                        candidateDistance = position - candidatePosition;
                    }
                    if (candidateDistance < 0.0f) {
                        candidateDistance = Float.POSITIVE_INFINITY;
                    }
                    if (Float.compare(distance, candidateDistance) > 0) {
                        closest = candidate;
                        distance = candidateDistance;
                    }
                } while (it.hasNext());
            }
            entry = (Map.Entry) closest;
        } else {
            entry = null;
        }
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    public final float positionOf(Object value) {
        // The value is cast to Float, so positions must be stored as Float. A key that is missing
        // gives NaN rather than null.
        Float f = (Float) this.anchors.get(value);
        if (f != null) {
            return f.floatValue();
        }
        return Float.NaN;
    }

    /**
     * An empty map gives NaN. Math.min also returns NaN as soon as any position is NaN.
     */
    public final float minAnchor() {
        Float minimum;
        Iterator it = this.anchors.values().iterator();
        if (!it.hasNext()) {
            minimum = null;
        } else {
            float min = ((Number) it.next()).floatValue();
            while (it.hasNext()) {
                min = Math.min(min, ((Number) it.next()).floatValue());
            }
            minimum = Float.valueOf(min);
        }
        if (minimum != null) {
            return minimum.floatValue();
        }
        return Float.NaN;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapDraggableAnchors)) {
            return false;
        }
        return ObjectChecks.areEqual(this.anchors, ((MapDraggableAnchors) other).anchors);
    }

    @Override
    public final int hashCode() {
        // Derived only from the map, which keeps it consistent with equals.
        return this.anchors.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "MapDraggableAnchors(" + this.anchors + ')';
    }
}
