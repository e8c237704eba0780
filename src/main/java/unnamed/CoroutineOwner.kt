package unnamed

/**
 * The settings repository the collab screen's view model holds (CollabViewModel.settingsRepository)
 * and whose suspend [execute] SuspendLambdaContinuation re-enters. Written from those callers; the
 * class that implements it is in no file of the tree.
 */
interface CoroutineOwner {
    suspend fun execute(id: Long): Any?
}
