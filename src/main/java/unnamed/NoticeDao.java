package unnamed;

import androidx.room.RoomDatabase;

/**
 * The DAO of table popup_notice that QuasaliaDatabase.getEventDao hands out (Room 2.7 shape): its
 * callers run their queries on the database and insert through the adapter.
 */
public final class NoticeDao {
    public final RoomDatabase database;
    public final PopupNoticeInsertAdapter insertAdapter;

    public NoticeDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new PopupNoticeInsertAdapter();
    }
}
