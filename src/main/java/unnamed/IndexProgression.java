package unnamed;

import kotlin.ranges.IntProgression;

/**
 * Kotlin's IntProgression with its first and last elements as fields, the way the shrunk code
 * reads them (the group chat mention ranges).
 */
public class IndexProgression extends IntProgression {
    public final int first;
    public final int last;

    public IndexProgression(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
        this.first = getFirst();
        this.last = getLast();
    }
}
