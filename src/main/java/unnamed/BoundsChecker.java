package unnamed;

/**
 * Compares a child's start and end with its parent's. flags holds four 3-bit groups, one for each
 * comparison (child start with parent start, child start with parent end, child end with parent
 * start, child end with parent end, at bits 0, 4, 8 and 12); in each group bit 1 accepts greater,
 * bit 2 equal and bit 4 less. A group of 0 accepts anything. For example 24579 (0x6003) accepts a
 * child that starts at or after the parent's start and ends at or before its end.
 */
public final class BoundsChecker {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    private static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        return x == y ? 2 : 4;
    }

    private boolean accepts(int shift, int x, int y) {
        int group = (this.flags >> shift) & 7;
        return group == 0 || (group & compare(x, y)) != 0;
    }

    public boolean boundsMatch() {
        return accepts(0, this.childStart, this.parentStart)
                && accepts(4, this.childStart, this.parentEnd)
                && accepts(8, this.childEnd, this.parentStart)
                && accepts(12, this.childEnd, this.parentEnd);
    }
}
