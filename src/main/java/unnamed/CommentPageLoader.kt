/*
 * Loads archive comment pages for Paging 3. Each load asks the repository for a window starting at
 * params.key and turns the Result into a Page, whose previous and next keys are the start
 * positions the repository returned, or into an Error.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import tv.quasalia.service.data.livearchive.comment.LiveArchiveComment

class CommentPageLoader(
    private val api: LiveArchiveCommentRepository,
    private val archiveId: Long,
    private val startPos: Long,
    private val initialPos: Long,
) : PagingSource<Long, LiveArchiveComment>() {

    /**
     * Every refresh restarts at initialPos, whatever position the user had scrolled to.
     */
    override fun getRefreshKey(state: PagingState<Long, LiveArchiveComment>): Long = initialPos

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, LiveArchiveComment> {
        return api.getComments(archiveId, startPos, params.key, params.loadSize).fold(
            onSuccess = { page ->
                LoadResult.Page(
                    prevKey = page.prevStartPos,
                    nextKey = page.nextStartPos,
                    data = page.comments,
                )
            },
            onFailure = { t -> LoadResult.Error(t) },
        )
    }
}
