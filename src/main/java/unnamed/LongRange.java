package unnamed;

/**
 * Pair of long values.
 *
 * <p>{@code start} and {@code end} are the boundaries of the range.
 */
public final class LongRange {
    public final long start;
    public final long end;

    public LongRange(final long start, final long end) {
        this.start = start;
        this.end = end;
    }

    /**
     * The third argument is ignored, so this matches the two-argument constructor. Neither
     * constructor checks start against end.
     */
    public LongRange(final long start, final long end, final int ignored) {
        this.start = start;
        this.end = end;
    }
}
