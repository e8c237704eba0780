package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts one row of WorkManager's Preference table (key, long_value), replacing the row of the
 * same key: TypedHolder2 kind 0's insertInTransaction. The kind is the merged class's.
 */
public final class PreferenceDao extends EntityInsertionAdapter<StringLongPair> {
    public final int kind;

    public PreferenceDao(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, StringLongPair preference) {
        statement.bindString(1, preference.name);
        if (preference.timestamp == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, preference.timestamp);
        }
    }
}
