/*
 * Loads notices one page at a time for Paging, using a string cursor returned by the API, and
 * reports the viewedAt value once per fresh load.
 */
package unnamed

import tv.quasalia.service.data.notice.NoticeInfo

class NoticePageLoader(
    val api: CollabApiRepository,
    val userId: Long?,
    val onViewedAt: (Long?) -> Unit,
) : androidx.paging.PagingSource<String, NoticeInfo.Notice>() {

    /**
     * Returning null makes every refresh start again from the first page, whose key is null.
     */
    override fun getRefreshKey(state: androidx.paging.PagingState<String, NoticeInfo.Notice>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, NoticeInfo.Notice> {
        val cursor = params.key

        return api.fetchByIdAndKey(userId, cursor).fold(
            onSuccess = { info ->
                // viewedAt은 첫 페이지에서만 갱신
                if (cursor == null) onViewedAt(info.viewedAt)
                LoadResult.Page(
                    data = info.items,
                    prevKey = null,
                    nextKey = info.cursor.ifEmpty { null },
                )
            },
            onFailure = { LoadResult.Error(it) },
        )
    }
}
