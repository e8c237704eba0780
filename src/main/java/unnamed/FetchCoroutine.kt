package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * CoroutineDelegate.getList()'s request block: the repository GET of the kind over the delegate (ResumableTask's kinds, RepositoryGet) (15 the browsing
 * whitelist, 24 the battle megaphone, 26 the battle rules, 28 the live game currency amount), which
 * answers through the delegate's Moshi adapter. The block's name, FetchCoroutine, is in no file of the tree.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun FetchCoroutine(delegate: CoroutineDelegate, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Any? =
    { RepositoryGet(delegate, null, kind)(null) }
