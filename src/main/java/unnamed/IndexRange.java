package unnamed;

/** Kotlin's IntRange (a progression with step 1) under the name the mention code uses. */
public final class IndexRange extends IndexProgression {
    /** The empty range (1..0). */
    public static final IndexRange EMPTY = new IndexRange(1, 0, 1);

    /** The range from start to endInclusive; the third argument is the step, always 1. */
    public IndexRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
