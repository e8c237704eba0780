/*
 * Loads a user's awarded events page by page from the repository using a Long cursor. Each fetch
 * becomes either a Paging page or an error result.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import tv.quasalia.service.data.AwardedEvent
import tv.quasalia.service.data.AwardedEventList

class AwardedEventPagingSource(
    private val userId: Long,
    private val repository: GridItem,
) : PagingSource<Long, AwardedEvent>() {

    /**
     * Returning null means a refresh does not resume near the visible position; it loads with no
     * key.
     */
    override fun getRefreshKey(state: PagingState<Long, AwardedEvent>): Long? = null

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, AwardedEvent> {
        val key = params.key
        val loadSize = params.loadSize
        Logger.d("load: userId = " + userId + ", key = " + key + ", loadSize = " + loadSize)
        // The key is null on the first load, so the first page is requested without a cursor.
        val result = repository.fetchByIdAndCount(userId, params.key as Long?, loadSize)
        val value = result.value
        if (value !is ApiFailure<*>) {
            val awardedEventList = value as AwardedEventList
            Logger.d("load: success, response = " + awardedEventList)
            val events: List<AwardedEvent> = awardedEventList.awardHistory.events
            val nextCursor: Long? = awardedEventList.nextCursor
            // The previous key is null, so pages only extend forward. A null nextCursor ends the
            // paging.
            return LoadResult.Page(events, null, nextCursor)
        }
        // In the failure case, the error payload is cast to Throwable for the Paging error result.
        return LoadResult.Error(value.error as Throwable)
    }
}
