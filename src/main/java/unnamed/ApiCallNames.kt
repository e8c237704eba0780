package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.CoroutineContext

/*
 * Names ApiCallCoroutine uses (nothing creates it): the local data source it runs on, its DAO's
 * database and dispatcher, and the write it runs there in a transaction. The data source's class,
 * its DAO and the statement are in no file of the tree.
 */

/** A local data source as ApiCallCoroutine reads it: its DAO and the dispatcher its calls run on. */
interface LocalDataSource {
    val dao: LocalDao

    val dispatcher: CoroutineContext
}

/** The data source's DAO: its Room database. */
interface LocalDao {
    val database: RoomDatabase
}

/**
 * The write ApiCallCoroutine mode 0 runs on a connection of the DAO's database with its values
 * (kind 1 of a merged block); the statement it runs is in no file of the tree.
 */
class DaoTransactionBlock(
    val from: Long,
    val to: Long,
    val id: Long,
    val name: String,
    private val kind: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        throw UnsupportedOperationException("DaoTransactionBlock kind $kind: its statement is in no file")
}
