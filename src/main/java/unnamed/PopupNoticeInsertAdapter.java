package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Binds a PopupNoticeEntity to the columns of table popup_notice, in their order.
 */
public final class PopupNoticeInsertAdapter extends EntityInsertAdapter<PopupNoticeEntity> {
    @Override
    protected String createQuery() {
        return "INSERT OR IGNORE INTO `popup_notice` (`user_id`,`id`,`start`,`deadline`,`kind`,`level`,`updated`,`title`,`banner`,`link`,`operation_type`,`note`,`has_displayed_initial`,`is_reminded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, PopupNoticeEntity entity) {
        statement.bindLong(1, entity.userId);
        statement.bindText(2, entity.id);
        statement.bindLong(3, entity.start);
        statement.bindLong(4, entity.end);
        statement.bindLong(5, entity.kind);
        statement.bindLong(6, entity.level);
        statement.bindLong(7, entity.updated);
        statement.bindText(8, entity.title);
        bindNullable(statement, 9, entity.banner);
        statement.bindText(10, entity.link);
        statement.bindLong(11, entity.operationType);
        bindNullable(statement, 12, entity.note);
        statement.bindLong(13, entity.hasDisplayedInitial ? 1 : 0);
        statement.bindLong(14, entity.isReminded ? 1 : 0);
    }

    private static void bindNullable(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}
