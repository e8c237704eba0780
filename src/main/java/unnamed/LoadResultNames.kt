package unnamed

/*
 * A load's result as the ranking users' request hands it to its continuation (RankingUsersCallback:
 * the users on success, one failure for every error) and as the user page's load hands it to UserFlowCollector
 * (the user, or the failure with its error), written from its callers: in no file of the tree.
 */

/** A load that succeeded, with what it loaded. */
class LoadSuccess(@JvmField val value: Any?)

/** A load that failed with [error]; the ranking users' request passes no error on ([INSTANCE]). */
class LoadFailure(@JvmField val error: Throwable?) {
    companion object {
        @JvmField
        val INSTANCE = LoadFailure(null)
    }
}
