package unnamed

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

/** A paged list as the composables hold it: paging-compose's LazyPagingItems (refresh(), retry(), loadState). */
typealias CommentRepository = LazyPagingItems<*>

/**
 * The snapshot read of a paged list that a screen's snapshotFlow watches, by kind; 10: the list's refresh load is
 * no longer running (the notice screen then clears its pending flag).
 */
class RepositorySnapshot(private val repository: CommentRepository, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = repository.loadState.refresh !is LoadState.Loading
}
