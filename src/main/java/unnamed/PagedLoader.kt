/*
 * Serves one of two paged feeds, chosen by the constructor: kind 0 pages direct messages from a
 * DirectMessageDataSource, and kind 1 pages live archives from a LiveEventSource. Both read the
 * key as a nullable Long cursor and turn a failed Result into LoadResult.Error. getRefreshKey
 * returns null, so a reload after invalidation does not restart from a remembered position.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import tv.quasalia.service.data.directmessage.DirectMessages
import tv.quasalia.service.data.livearchive.model.LiveArchiveList

class PagedLoader : PagingSource<Any, Any> {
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

    override fun getRefreshKey(state: PagingState<Any, Any>): Any? {
        return null
    }

    /**
     * Under kind 0, only Refresh and Append params reach the data source. Prepend gets an empty
     * result built locally.
     */
    override suspend fun load(params: LoadParams<Any>): LoadResult<Any, Any> {
        if (kind == 0) {
            // The Prepend page has no keys and uses Int.MIN_VALUE, which is Paging's
            // COUNT_UNDEFINED, for both item counts.
            return when (params) {
                is LoadParams.Refresh<*> -> loadMessages(params)
                is LoadParams.Append<*> -> loadMessages(params)
                is LoadParams.Prepend<*> -> LoadResult.Page(emptyList<Any>(), null, null, Int.MIN_VALUE, Int.MIN_VALUE)
                else -> {
                    os7.c()
                    null
                }
            } as LoadResult<Any, Any>
        }
        // Kind 1 logs the key and size, then fetches loadSize archives from the cursor, which is
        // null when no key is set.
        val key = params.key
        val loadSize = params.loadSize
        DebugLog.log("load: key = $key, loadSize = $loadSize")
        val cursor = params.key as Long?
        val liveEventSource = source as LiveEventSource
        val result = liveEventSource.fetch(cursor, loadSize)
        // Pages never carry a previous key, so this feed only appends, and a null nextCursor stops
        // further appends.
        return result.fold(
            onSuccess = { archiveList: LiveArchiveList ->
                val archives = archiveList.archives
                val nextCursor = archiveList.nextCursor
                LoadResult.Page(archives, null, nextCursor)
            },
            onFailure = { error -> LoadResult.Error(error) }
        )
    }

    /**
     * The page's prevKey is always null and the older-message cursor goes into nextKey, so
     * messages page only by appending. When hasPrev is false, nextKey is null and loading stops.
     */
    suspend fun loadMessages(params: LoadParams<Any>): LoadResult<Any, Any> {
        val dataSource = source as DirectMessageDataSource
        val cursor = params.key as Long?
        val size = params.loadSize
        val result = dataSource.getMessages(cursor)
        return result.fold(
            onSuccess = { messages: DirectMessages ->
                val list = messages.messages
                val prevKey = if (messages.hasPrev) messages.prevCursor else null
                LoadResult.Page(list, null, prevKey)
            },
            onFailure = { error -> LoadResult.Error(error) }
        )
    }
}
