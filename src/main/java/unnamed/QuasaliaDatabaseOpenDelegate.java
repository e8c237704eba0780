package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema version 2 of QuasaliaDatabase: creates, drops and checks its two tables.
 */
public final class QuasaliaDatabaseOpenDelegate extends RoomOpenDelegate {
    public static final String CREATE_LIVE_WATCH_HISTORY = "CREATE TABLE IF NOT EXISTS `live_watch_history` (`session_user_id` INTEGER NOT NULL, `liver_user_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`session_user_id`, `liver_user_id`))";
    public static final String CREATE_POPUP_NOTICE = "CREATE TABLE IF NOT EXISTS `popup_notice` (`user_id` INTEGER NOT NULL, `id` TEXT NOT NULL, `start` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `kind` INTEGER NOT NULL, `level` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `title` TEXT NOT NULL, `banner` TEXT, `link` TEXT NOT NULL, `operation_type` INTEGER NOT NULL, `note` TEXT, `has_displayed_initial` INTEGER NOT NULL, `is_reminded` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `id`))";

    public final RoomDatabase database;

    public QuasaliaDatabaseOpenDelegate(RoomDatabase database) {
        super(2, "5c0f6d2e8b3a4f1e9d7c6b5a49382716", "5c0f6d2e8b3a4f1e9d7c6b5a49382716");
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, CREATE_LIVE_WATCH_HISTORY);
        SQLite.execSQL(connection, CREATE_POPUP_NOTICE);
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `live_watch_history`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `popup_notice`");
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // RoomDatabase.internalInitInvalidationTracker(connection), which only the database's own
        // class may call: the tracker starts watching the tables.
        database.getInvalidationTracker().internalInit$room_runtime_release(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public ValidationResult onValidateSchema(SQLiteConnection connection) {
        HashMap<String, TableInfo.Column> history = new HashMap<>();
        history.put("session_user_id", new TableInfo.Column("session_user_id", "INTEGER", true, 1));
        history.put("liver_user_id", new TableInfo.Column("liver_user_id", "INTEGER", true, 2));
        history.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        ValidationResult result = check(connection, new TableInfo("live_watch_history", history, new HashSet<>(), new HashSet<>()));
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> notice = new HashMap<>();
        notice.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1));
        notice.put("id", new TableInfo.Column("id", "TEXT", true, 2));
        for (String name : new String[] {"start", "deadline", "kind", "level", "updated", "operation_type", "has_displayed_initial", "is_reminded"}) {
            notice.put(name, new TableInfo.Column(name, "INTEGER", true, 0));
        }
        notice.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        notice.put("banner", new TableInfo.Column("banner", "TEXT", false, 0));
        notice.put("link", new TableInfo.Column("link", "TEXT", true, 0));
        notice.put("note", new TableInfo.Column("note", "TEXT", false, 0));
        return check(connection, new TableInfo("popup_notice", notice, new HashSet<>(), new HashSet<>()));
    }

    private static ValidationResult check(SQLiteConnection connection, TableInfo expected) {
        TableInfo existing = TableInfo.read(connection, expected.name);
        if (!expected.equals(existing)) {
            return new ValidationResult(false, expected.name + "(QuasaliaDatabase).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new ValidationResult(true, null);
    }
}
