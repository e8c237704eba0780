/*
 * Lazy iterator over the ranges of text between matches. hasNext and next share a one-step
 * lookahead: nextState -1 means not yet computed, 1 means nextRange holds a value, and 0 means
 * exhausted. computeNext asks the matcher for an (index, length) pair from nextIndex and yields
 * the range from start up to that match. When no match remains, or the limit is hit, it yields the
 * tail range and sets nextIndex to -1, so the following call ends the iteration.
 */
package unnamed;
import kotlin.Pair;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class MatchRangeIterator implements Iterator, KMappedMarker {
    public ey5 nextRange;
    public int matchCount;
    public final MatcherInput matcherInput;
    public int nextState;
    public int start;
    public int nextIndex;

    public MatchRangeIterator(MatcherInput matcherInput) {
        this.matcherInput = matcherInput;
        this.nextState = -1;
        this.nextIndex = this.start = MathUtils.clampIndex(0, 0, matcherInput.text.length());
    }

    public final void computeNext() {
        MatcherInput matcherInput = this.matcherInput;
        CharSequence charSequence = matcherInput.text;
        int i = this.nextIndex;
        if (i < 0) {
            this.nextState = 0;
            this.nextRange = null;
            return;
        }
        int i2 = matcherInput.limit;
        // With a limit of 3, the third call yields the rest of the text, so at most 3 ranges come
        // out; a limit of 0 or less means no limit. An index past the text end, reachable after an
        // empty match at the end, also yields the tail.
        if ((i2 > 0 && ++this.matchCount >= i2) || i > charSequence.length()) {
            // Tail range from start through the last character, with step 1.
            this.nextRange = new ey5(this.start, charSequence.length() - 1, 1);
            this.nextIndex = -1;
        } else {
            Pair floatRange = (Pair) matcherInput.matcher.invoke(charSequence, this.nextIndex);
            if (floatRange == null) {
                this.nextRange = new ey5(this.start, charSequence.length() - 1, 1);
                this.nextIndex = -1;
            } else {
                int iIntValue = ((Number) floatRange.getFirst()).intValue();
                int iIntValue2 = ((Number) floatRange.getSecond()).intValue();
                // Example: for text "a,b" with a match at 1 of length 1, this yields the range
                // between 0 and 1, and start and nextIndex both become 2.
                this.nextRange = MathUtils.rangeBetween(this.start, iIntValue);
                int i3 = iIntValue + iIntValue2;
                this.start = i3;
                // an empty match advances by one to avoid matching at the same place again
                this.nextIndex = i3 + (iIntValue2 == 0 ? 1 : 0);
            }
        }
        this.nextState = 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.nextState == -1) {
            computeNext();
        }
        return this.nextState == 1;
    }

    @Override
    public final Object next() {
        if (this.nextState == -1) {
            computeNext();
        }
        if (this.nextState != 0) {
            ey5 range = this.nextRange;
            this.nextRange = null;
            // Clearing the state makes the next hasNext or next compute afresh.
            this.nextState = -1;
            return range;
        }
        // Reached only when the state is 0, meaning no more ranges remain.
        Dispatcher.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
