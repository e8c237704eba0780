package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import tv.quasalia.App

/*
 * Names ArchiveRequestCoroutine's kind 4 uses: whether the signed-in user watched a liver's live
 * within a given time, from the live watch history (table live_watch_history: session_user_id,
 * liver_user_id, timestamp; the app's Room database, HistoryDao).
 */

/** The live watch history's repository: its DAO. */
class SessionRecordStore(@JvmField val store: HistoryDao) {
    companion object {
        /** The signed-in user's id, the history's session user; null without a session. */
        @JvmStatic
        fun getLongOrNull(): Long? = AuthTokenStore.current(App.instance)?.userId
    }
}

typealias RecordDao = HistoryDao

typealias RecordDatabase = RoomDatabase

/**
 * A watch history read on a connection: kind 1 answers whether [sessionUserId] watched [liverUserId]
 * at or after [since] (ms).
 */
class RecordQuery(private val kind: Int, private val sessionUserId: Long, private val liverUserId: Long, private val since: Long) :
    (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        if (kind != 1) throw IllegalArgumentException("RecordQuery kind $kind")
        val statement = connection.prepare(
            "SELECT EXISTS(SELECT 1 FROM live_watch_history WHERE session_user_id = ? AND liver_user_id = ? AND timestamp >= ?)"
        )
        try {
            statement.bindLong(1, sessionUserId)
            statement.bindLong(2, liverUserId)
            statement.bindLong(3, since)
            return statement.step() && statement.getLong(0) != 0L
        } finally {
            statement.close()
        }
    }
}

/** Room's suspending database work (DBUtil.performSuspending) in the order its caller passes it. */
object DatabaseUtils {
    @JvmStatic
    suspend fun runSuspending(block: (SQLiteConnection) -> Any?, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? =
        performSuspending(db, readOnly, inTransaction, block)
}

/** A kotlin.time.Duration passed as its raw Long: whole milliseconds (the raw value's low bit marks a millisecond unit, else nanoseconds). */
object DurationUtils {
    @JvmStatic
    fun toMillis(raw: Long): Long = if (raw and 1L == 1L) raw shr 1 else (raw shr 1) / 1_000_000L
}
