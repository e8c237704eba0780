/*
 * Runs one query on the SQLite connection passed to invoke and returns the liver user ids from the
 * watch history. It keeps only rows for one session user at or after a timestamp, newest first.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class LiveWatchHistoryQuery implements Function1 {
    public final long sessionUserId;
    public final long visitedAt;

    public LiveWatchHistoryQuery(long sessionUserId, long visitedAt) {
        this.sessionUserId = sessionUserId;
        this.visitedAt = visitedAt;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            long sessionUserId = this.sessionUserId;
            long visitedAt = this.visitedAt;
            SQLiteStatement statement = ((SQLiteConnection) obj)
                    .prepare("SELECT liver_user_id FROM live_watch_history WHERE session_user_id = ? AND timestamp >= ? ORDER BY timestamp DESC");
            ArrayList list;
            try {
                statement.bindLong(1, sessionUserId);
                statement.bindLong(2, visitedAt);
                list = new ArrayList();
                while (statement.step()) {
                    // A NULL column becomes a null element, so the list may hold nulls. A query
                    // with no matching rows returns an empty list.
                    list.add(statement.isNull(0) ? null : Long.valueOf(statement.getLong(0)));
                }
            } finally {
                // The statement is closed even when binding or stepping throws.
                statement.close();
            }
            return list;
        } catch (Throwable cause) {
            // Any throwable, checked or not, is rethrown as it is without wrapping.
            throw rethrowUnchecked(cause);
        }
    }

    /**
     * The generic cast lets a checked exception leave a method that doesn't declare it. The method
     * always throws, so its return value is never used.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
