package unnamed

/*
 * A load's result as the ranking users' request hands it to its continuation (RankingUsersCallback:
 * the users on success, one failure for every error), written from its callers: in no file of the tree.
 */

/** A load that succeeded, with what it loaded. */
class LoadSuccess(@JvmField val value: Any?)

/** A load that failed; the error itself is not passed on. */
object LoadFailure
