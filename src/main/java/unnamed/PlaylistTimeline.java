/*
 * Represents a Timeline built from a list of window entries plus an optional trailing placeholder
 * window. Each window maps to exactly one period with the same index, so window and period counts
 * always match. Durations are converted from milliseconds to microseconds when a window or period
 * is filled in. Uid-based period lookups are unsupported, so callers must address periods by
 * index. Equality and hashing both use the list and the placeholder.
 */
package unnamed;

import java.util.Objects;

public final class PlaylistTimeline extends Timeline {
    public final ImmutableList windows;
    public final WindowEntry placeholderWindow;

    /**
     * This instance has an empty list and no placeholder, so it reports zero windows.
     */
    public static final PlaylistTimeline EMPTY2;

    /**
     * A single uid object is shared by every window this timeline fills in.
     */
    public static final Object periodUid;

    static {
        ImmutableListBuilder builder = ImmutableList.builder;
        EMPTY2 = new PlaylistTimeline(ImmutableList2.EMPTY, null);
        periodUid = new Object();
    }

    public PlaylistTimeline(ImmutableList windows, WindowEntry placeholderWindow) {
        this.windows = windows;
        this.placeholderWindow = placeholderWindow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistTimeline)) {
            return false;
        }
        PlaylistTimeline that = (PlaylistTimeline) obj;
        return Objects.equals(this.windows, that.windows) && Objects.equals(this.placeholderWindow, that.placeholderWindow);
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final WindowTracker getPeriod(int i, WindowTracker period, boolean setIds) {
        // Period i is built from window i, matching the one-to-one mapping used by getPeriodCount.
        WindowEntry window = getWindowEntry(i);
        long durationUs = Util.msToUs(window.durationMs);
        period.getClass();
        period.setFields(window.startUs, null, i, durationUs, 0L, AdPlaybackStates.NONE, false);
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return getWindowCount();
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.windows, this.placeholderWindow);
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final PeriodTracker getWindow(int i, PeriodTracker window, long defaultPositionProjectionUs) {
        WindowEntry windowEntry = getWindowEntry(i);
        long durationUs = Util.msToUs(windowEntry.durationMs);
        // The window's first and last period index are both i, so each window covers only its own
        // period.
        window.set(periodUid, windowEntry.mediaItem, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, true, false, null, 0L, durationUs, i, i, 0L);
        return window;
    }

    @Override
    public final int getWindowCount() {
        // Example: two listed windows plus a placeholder gives a count of 3, and index 2 resolves
        // to the placeholder.
        return this.windows.size() + (this.placeholderWindow == null ? 0 : 1);
    }

    public final long getWindowStartUs(int i) {
        // Negative indices, and indices at or past the list size, return -1; this includes the
        // placeholder's index, so the placeholder never reports a start here.
        if (i < 0) {
            return -1L;
        }
        return i < windows.size() ? ((WindowEntry) this.windows.get(i)).startUs : -1L;
    }

    public final WindowEntry getWindowEntry(int index) {
        // Only index == windows.size() maps to the placeholder; every other index goes to the
        // list.
        return index == windows.size() && this.placeholderWindow != null ? this.placeholderWindow : (WindowEntry) this.windows.get(index);
    }
}
