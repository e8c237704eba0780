/*
 * Immutable pair of two long values named start and end.
 */
package unnamed;

public final class LongPair {
    public final long start;
    public final long end;

    public LongPair(long j, long j2) {
        this.start = j;
        this.end = j2;
    }
}
