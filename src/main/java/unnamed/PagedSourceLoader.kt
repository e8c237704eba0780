/*
 * A paging source backed by one of three services chosen by constructor: footprints, group chat
 * messages, or follows fetched in a given sort order. kind records which constructor ran and
 * steers every method; service and callback are stored untyped and cast back according to kind.
 * Footprint and follow pages only append, keyed by a non-empty cursor, while group chat pages can
 * also prepend and report every load to their callback. Refresh keys exist only for group chat.
 */
package unnamed

import tv.quasalia.service.data.MyPageFollow
import tv.quasalia.service.data.MyPageFollowUser
import tv.quasalia.service.data.footprint.Footprint
import tv.quasalia.service.data.footprint.FootprintResponse
import tv.quasalia.service.data.groupchat.model.GroupchatMessage
import tv.quasalia.service.data.groupchat.model.GroupchatMessages

class PagedSourceLoader : InvalidatingPagingSource<Any, Any> {
    /**
     * 0 is footprints, 1 group chat, 2 follows; it is fixed by the constructor.
     */
    val kind: Int
    val service: Any
    val callback: Any?

    constructor(service: FootprintApi, callback: NonNullObserver?) : super() {
        kind = 0
        this.service = service
        this.callback = callback
    }

    constructor(service: GroupchatRepository, callback: ComposeLambda2?) : super() {
        kind = 1
        this.service = service
        this.callback = callback
    }

    constructor(service: ApiClient, callback: FollowingSortOrder) : super() {
        kind = 2
        this.service = service
        this.callback = callback
    }

    // Id of the message closest to the anchor position, for group chat pages only.
    override fun getRefreshKey(state: androidx.paging.PagingState<Any, Any>): Any? {
        if (kind != 1) {
            return null
        }
        val anchorPosition = state.anchorPosition ?: return null
        val pages = state.pages
        // With no pages, or only empty ones, there is no anchor item and the refresh starts
        // without a key.
        val item = if (pages.all { it.data.isEmpty() }) {
            null
        } else {
            // Example: pages of sizes 3 and 2, no leading placeholders, anchor 4; the first page's
            // last index is 2, so index becomes 1 on page 1 and that page's second message is
            // chosen.
            var index = anchorPosition.toInt() - state.leadingPlaceholders
            var pageIndex = 0
            while (pageIndex < pages.size - 1 && index > pages[pageIndex].data.lastIndex) {
                index -= pages[pageIndex].data.size
                pageIndex++
            }
            val firstPage = pages.first { it.data.isNotEmpty() }
            val lastPage = pages.last { it.data.isNotEmpty() }
            when {
                // An anchor inside the leading placeholders falls back to the first loaded
                // message.
                index < 0 -> firstPage.data.first()
                // An anchor past the loaded data falls back to the last loaded message.
                pageIndex == pages.size - 1 && index > pages.last().data.lastIndex -> lastPage.data.last()
                else -> pages[pageIndex].data[index]
            }
        }
        return (item as GroupchatMessage?)?.messageId
    }

    /**
     * load only wraps loadPage, converting its PageResult or ErrorResult through loadResultOf.
     */
    override suspend fun load(params: LoadParams<Any>): LoadResult<Any, Any> = loadResultOf(loadPage(params))

    suspend fun loadPage(params: LoadParams<Any>): Any {
        return when (kind) {
            0 -> {
                // The key is null on the first load, asking for the first page.
                val result = (service as FootprintApi).fetch(params.key as String?)
                if (result !is Failure) {
                    val response = result as FootprintResponse
                    // The read timestamp, when present, goes to the callback before the page is
                    // built.
                    response.readTimestamp?.let { (callback as NonNullObserver).invoke(it) }
                    val items: List<Footprint> = response.footprints
                    // An empty cursor is treated like null, so no next key is passed.
                    val next = response.cursor.takeIf { !it.isNullOrEmpty() }
                    // No previous key, so footprint pages load only forward.
                    PageResult(null, next, items)
                } else {
                    ErrorResult(result.exception as Throwable)
                }
            }
            1 -> {
                val result = service as GroupchatRepository
                // The type of params decides the call: refresh enters the chat, while prepend and
                // append page from the given message id.
                val fetched = when (params) {
                    is RefreshLoadParams -> result.enterGroupchat(params.loadSize).raw()
                    is PrependLoadParams -> result.fetchPrependMessages(params.key as String, params.loadSize)
                    is AppendLoadParams -> result.fetchAppendMessages(params.key as String, params.loadSize)
                    else -> throw NoWhenBranchMatchedException()
                }
                val loadResult: Any = if (fetched !is Failure) {
                    val messages = fetched as GroupchatMessages
                    // A previous key exists only when older messages are available.
                    val prev = if (messages.hasPrev) messages.messages.firstOrNull()?.messageId else null
                    val last = messages.messages.lastOrNull()
                    val next = last?.messageId
                    // An empty message list has no last id and becomes an error rather than an
                    // empty page.
                    if (next != null) {
                        PageResult(prev, next, messages.messages)
                    } else {
                        ErrorResult(MissingMessageIdException())
                    }
                } else {
                    ErrorResult(fetched.exception as Throwable)
                }
                (callback as ComposeLambda2).invoke(params, resultValue(fetched), loadResult)
                // The callback has already received the params, the raw fetch result and this load
                // result, on success and failure alike.
                loadResult
            }
            else -> {
                // Here callback holds the sort order, which is passed with the cursor to the
                // fetch.
                val result = (service as ApiClient).fetchFollows(params.key as String?, callback as FollowingSortOrder)
                if (result !is Failure) {
                    val follow = result as MyPageFollow
                    val follows: List<MyPageFollowUser> = follow.follows
                    PageResult(
                        null,
                        follow.cursor.takeIf { !it.isNullOrEmpty() },
                        follows,
                    )
                } else {
                    ErrorResult(result.exception as Throwable)
                }
            }
        }
    }
}
