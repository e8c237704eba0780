package unnamed;

/**
 * One row of table live_watch_history: a session user watched a liver's live at timestamp.
 */
public final class LiveWatchHistoryEntry {
    public final long sessionUserId;
    public final long liverUserId;
    public final long timestamp;

    public LiveWatchHistoryEntry(long sessionUserId, long liverUserId, long timestamp) {
        this.sessionUserId = sessionUserId;
        this.liverUserId = liverUserId;
        this.timestamp = timestamp;
    }
}
