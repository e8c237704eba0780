package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

/**
 * The DAO of table live_watch_history that QuasaliaDatabase.getUserDao hands out (Room 2.7 shape):
 * its callers run their queries on the database (LiveWatchHistoryQuery) and insert through the
 * adapter, which replaces the row of the same session user and liver.
 */
public final class HistoryDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter<LiveWatchHistoryEntry> insertAdapter;

    public HistoryDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter<LiveWatchHistoryEntry>() {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `live_watch_history` (`session_user_id`,`liver_user_id`,`timestamp`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, LiveWatchHistoryEntry entry) {
                statement.bindLong(1, entry.sessionUserId);
                statement.bindLong(2, entry.liverUserId);
                statement.bindLong(3, entry.timestamp);
            }
        };
    }
}
