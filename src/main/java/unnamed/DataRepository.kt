package unnamed

/**
 * A repository over a local data source ([dataSource], which ApiCallCoroutine runs its calls on)
 * whose suspend [collectAll] SuspendWrapper re-enters. Written from those callers; the class that
 * implements it is in no file of the tree.
 */
interface DataRepository {
    val dataSource: Any?

    suspend fun collectAll(): Any?
}
