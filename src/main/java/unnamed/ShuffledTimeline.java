/*
 * Timeline over fixed lists of windows and periods, with the shuffle order given as a permutation
 * of window indices. The constructor builds the inverse permutation, so next and previous lookups
 * in shuffle mode each take one array step. Window and period getters copy fields from the stored
 * entries into the object the caller passes in. Lookups by period uid throw
 * UnsupportedOperationException.
 */
package unnamed;

public final class ShuffledTimeline extends Timeline {
    public final ImmutableList windows;
    public final ImmutableList periods;
    /**
     * shuffledWindowIndices[k] is the window at position k in shuffle mode, and indicesInShuffled
     * is its inverse. The array must be a permutation of 0..n-1, because the inverse is filled by
     * index.
     */
    public final int[] shuffledWindowIndices;
    public final int[] indicesInShuffled;

    public ShuffledTimeline(nka windows, nka periods, int[] shuffledWindowIndices) {
        int windowCount = windows.d;
        int length = shuffledWindowIndices.length;
        ud5.A(windowCount == length);
        this.windows = windows;
        this.periods = periods;
        this.shuffledWindowIndices = shuffledWindowIndices;
        this.indicesInShuffled = new int[length];
        for (int i = 0; i < shuffledWindowIndices.length; i++) {
            // Example: shuffled [2, 0, 1] gives indicesInShuffled [1, 2, 0], since window 2 sits
            // at position 0, window 0 at position 1 and window 1 at position 2.
            this.indicesInShuffled[shuffledWindowIndices[i]] = i;
        }
    }

    @Override // unnamed.Timeline
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (isEmpty()) {
            return -1;
        }
        if (shuffleModeEnabled) {
            // In shuffle mode the first window is the one at position 0, for example 2 for [2, 0,
            // 1].
            return this.shuffledWindowIndices[0];
        }
        return 0;
    }

    @Override // unnamed.Timeline
    public final int getIndexOfPeriod(Object uid) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.Timeline
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        if (isEmpty()) {
            return -1;
        }
        if (shuffleModeEnabled) {
            // The last shuffled window is the one at position n-1, for example 1 for [2, 0, 1].
            return this.shuffledWindowIndices[this.windows.size() - 1];
        }
        return this.windows.size() - 1;
    }

    @Override // unnamed.Timeline
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // repeatMode 1 returns the same index before any bound check. With mode 2 the last window
        // wraps to the first, and with any other mode it yields -1.
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex == getLastWindowIndex(shuffleModeEnabled)) {
            if (repeatMode == 2) {
                return getFirstWindowIndex(shuffleModeEnabled);
            }
            return -1;
        } else if (shuffleModeEnabled) {
            int[] shuffled = this.shuffledWindowIndices;
            // With [2, 0, 1], the next window after 0 is at position 1 + 1 = 2, which is window 1.
            return shuffled[this.indicesInShuffled[windowIndex] + 1];
        } else {
            return windowIndex + 1;
        }
    }

    @Override // unnamed.Timeline
    public final bfc getPeriod(int periodIndex, bfc period, boolean setIds) {
        bfc source = (bfc) this.periods.get(periodIndex);
        // The stored period's fields are copied into the caller's period, which is then returned.
        period.i(source.a, source.b, source.c, source.d, source.e, source.g, source.f);
        return period;
    }

    @Override // unnamed.Timeline
    public final int getPeriodCount() {
        return this.periods.size();
    }

    @Override // unnamed.Timeline
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex == getFirstWindowIndex(shuffleModeEnabled)) {
            if (repeatMode == 2) {
                return getLastWindowIndex(shuffleModeEnabled);
            }
            return -1;
        } else if (shuffleModeEnabled) {
            int[] shuffled = this.shuffledWindowIndices;
            // With [2, 0, 1], the window before 1 is at position 2 - 1 = 1, which is window 0.
            return shuffled[this.indicesInShuffled[windowIndex] - 1];
        } else {
            return windowIndex - 1;
        }
    }

    @Override // unnamed.Timeline
    public final Object getUidOfPeriod(int periodIndex) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.Timeline
    public final dfc getWindow(int windowIndex, dfc window, long defaultPositionMs) {
        dfc source = (dfc) this.windows.get(windowIndex);
        // j is not among the values passed to b, so it is copied separately afterwards.
        window.b(source.a, source.b, source.c, source.d, source.e, source.f, source.g, source.h, source.i, source.k, source.l, source.m, source.n, source.o);
        window.j = source.j;
        return window;
    }

    @Override // unnamed.Timeline
    public final int getWindowCount() {
        return this.windows.size();
    }
}
