package unnamed

/*
 * The live browser panel's whitelist load (LiveappViewModel2's repository, BrowsingDataLoadCoroutine's whitelist
 * variant), written from it: in no file of the tree.
 */

/**
 * The browsing whitelist (a type-0 CoroutineDelegate's getList(): GET /v5/browsing/url/whitelist as a
 * BrowsingWhitelist). Answers the whitelist, or the raw failure (ResultUtils.exceptionOrNull reads it).
 */
suspend fun CoroutineDelegate.fetchWhitelist(): Any? =
    getList().fold(onSuccess = { it }, onFailure = { ResultUtils.failureOf(it) })
