/*
 * Finds the matched span that covers a target character index while spans are reported in order.
 * matches returns true to keep scanning past spans that end at or before the target. It stores the
 * span and returns false once a span contains the target, and also returns false for a span that
 * starts after it. For example, with target 5, span [0,3) continues, and span [3,7) sets
 * matchStart 3 and matchEnd 7 and stops.
 */
package unnamed;

public final class IndexMatcher implements TextMatcher {
    public final int target;
    public int matchStart;
    public int matchEnd;

    public IndexMatcher(int target) {
        this.target = target;
        // -1 in both fields means no span has covered the target yet.
        this.matchStart = -1;
        this.matchEnd = -1;
    }

    /**
     * Returns the matcher itself, so the caller reads matchStart and matchEnd from it.
     */
    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final boolean matches(CharSequence sequence, int start, int end, EmojiGlyph match) {
        int target = this.target;

        if (start <= target && target < end) {
            this.matchStart = start;
            this.matchEnd = end;
            return false;
        }
        if (end <= target) return true;
        return false;
    }
}
