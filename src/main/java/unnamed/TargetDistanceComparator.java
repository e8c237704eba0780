/*
 * Orders FinderCandidate objects by quality and by how far their orientation lies from a target,
 * with sortMode choosing the rule.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class TargetDistanceComparator implements Serializable, Comparator {
    public final int sortMode;
    public final float target;

    public TargetDistanceComparator(float target, int sortMode) {
        this.sortMode = sortMode;
        this.target = target;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.sortMode) {
            case 0:
                FinderCandidate first = (FinderCandidate) obj;
                FinderCandidate second = (FinderCandidate) obj2;

                // Melhor qualidade primeiro
                int q = Integer.compare(second.quality, first.quality);

                if (q != 0) return q;

                // Equal quality falls back to closeness to the target. With target 90,
                // orientations 85 and 100 give distances 5 and 10, so 85 sorts first.
                float d1 = Math.abs(first.orientation - target);
                float d2 = Math.abs(second.orientation - target);

                return Float.compare(d1, d2);
            // Any other mode ignores quality and puts the candidate farthest from the target
            // first, the reverse of mode 0's tie-break.
            default: {
                FinderCandidate boosterCandidate = (FinderCandidate) obj;
                FinderCandidate boosterCandidate2 = (FinderCandidate) obj2;

                return Float.compare(Math.abs(boosterCandidate2.orientation - target),
                        Math.abs(boosterCandidate.orientation - target));
            }
        }
    }

}
