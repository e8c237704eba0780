package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * QuasaliaDatabase's automatic migrations; kind 0 (1 to 2), the only one, creates the tables that
 * schema 2 holds and the old file lacks.
 */
public final class QuasaliaDatabaseMigration extends Migration {
    public final int kind;

    public QuasaliaDatabaseMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SQLiteConnection connection) {
        SQLite.execSQL(connection, QuasaliaDatabaseOpenDelegate.CREATE_LIVE_WATCH_HISTORY);
        SQLite.execSQL(connection, QuasaliaDatabaseOpenDelegate.CREATE_POPUP_NOTICE);
    }
}
