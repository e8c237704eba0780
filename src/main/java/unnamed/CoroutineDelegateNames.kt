package unnamed

/*
 * CoroutineDelegate, the R8-merged repository of one ApiClient2 and one lazy answer adapter, under the names
 * its request blocks cast it to (each block's kind reads it as its own repository), and its client under the
 * names those blocks read: ResumableTask's LiveInfoApi (client), LiveApiCoroutine's LiveInfoRepository (api),
 * ArchiveRequestCoroutine's ArchiveDetailRepository (api), EventCoroutine's AwardRepository (apiClient).
 * None of these names is in a file of the tree.
 */

typealias LiveInfoApi = CoroutineDelegate

typealias LiveInfoRepository = CoroutineDelegate

typealias ArchiveDetailRepository = CoroutineDelegate

typealias AwardRepository = CoroutineDelegate

val CoroutineDelegate.client: ApiClient2 get() = store

val CoroutineDelegate.api: ApiClient2 get() = store

val CoroutineDelegate.apiClient: ApiClient2 get() = store
