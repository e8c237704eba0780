package unnamed

/**
 * A cache that fetches the value for a key, suspending while it loads (SuspendingRequest, its
 * continuation, re-enters [fetch] when resumed). The class that implements it is in no file of
 * the tree.
 */
interface Cache {
    suspend fun fetch(key: Any?): Any?
}
