package unnamed

import tv.quasalia.service.data.directmessage.DirectMessages
import tv.quasalia.service.data.livearchive.model.LiveArchiveList

/**
 * One paging source for two backends. kind 0 uses DirectMessageDataSource and kind 1 uses
 * LiveEventSource.
 */
class PagedLoader : ul9<Any, Any> {
    val kind: Int
    val source: Any

    constructor(source: DirectMessageDataSource) : super() {
        this.kind = 0
        this.source = source
    }

    constructor(source: LiveEventSource) : super() {
        this.kind = 1
        this.source = source
    }

    /**
     * Always returns null, whatever the paging state.
     */
    override fun a(state: vl9<Any, Any>): Any? {
        return null
    }

    /**
     * Under kind 0, only pl9 and nl9 params reach the data source. ol9 gets an empty result built
     * locally.
     */
    override suspend fun c(params: ql9<Any>): Any? {
        if (kind == 0) {
            return when (params) {
                is pl9<*> -> loadMessages(params)
                is nl9<*> -> loadMessages(params)
                is ol9<*> -> sl9(wn3.a, null, null, Int.MIN_VALUE, Int.MIN_VALUE)
                else -> {
                    os7.c()
                    null
                }
            }
        }
        val key = params.a()
        val loadSize = params.a
        DebugLog.log("load: key = $key, loadSize = $loadSize")
        // The key is the cursor for fetch. Null when the param key is null, for instance on a
        // first load.
        val cursor = params.a() as Long?
        val liveEventSource = source as LiveEventSource
        val result = liveEventSource.fetch(cursor, loadSize)
        return result.fold(
            onSuccess = { archiveList: LiveArchiveList ->
                val archives = archiveList.archives
                val nextCursor = archiveList.nextCursor
                sl9(null, nextCursor, archives)
            },
            onFailure = { error -> rl9(error) }
        )
    }

    suspend fun loadMessages(params: ql9<Any>): Any? {
        val dataSource = source as DirectMessageDataSource
        val cursor = params.a() as Long?
        val size = params.a
        val result = dataSource.fetch(cursor, size)
        return result.fold(
            onSuccess = { messages: DirectMessages ->
                val list = messages.messages
                val prevKey = if (messages.hasPrev) messages.prevCursor else null
                sl9(null, prevKey, list)
            },
            onFailure = { error -> rl9(error) }
        )
    }
}
