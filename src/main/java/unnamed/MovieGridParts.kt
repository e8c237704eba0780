package unnamed

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import tv.quasalia.service.data.MovieListItem

// The movie grid's helpers under the names FullScreenMovieGridView gives them.

/** Forwards a diff's updates to an adapter (FullScreenMovieGridView, NaviMoviesConsumer). */
typealias ModernDropContentBuilder = AdapterListUpdateCallback

/**
 * The movie grid's span sizes under the name FullScreenMovieGridView uses: GridSpanLookup, whose
 * movie-list kind (1) gives a movie cell (view type 0) one column and the loading and error rows
 * the whole row of 3.
 */
typealias MovieSpanLookup = GridSpanLookup

/** DiffUtil's calculation, with the result's dispatch under the name its callers use. */
object DiffCalculator {
    @JvmStatic
    fun calculate(callback: DiffUtil.Callback): Result = Result(DiffUtil.calculateDiff(callback))

    class Result(private val result: DiffUtil.DiffResult) {
        fun dispatchTo(callback: ListUpdateCallback) = result.dispatchUpdatesTo(callback)
    }
}

/**
 * Compares two movie-grid lists (kind 0 = FullScreenMovieGridView's refresh): the same row is the
 * same movie id (or the same row type for the loading/error rows), the same content is an equal item.
 */
class ThumbnailDiffCallback(
    private val kind: Int,
    private val oldItems: List<MovieListItem>,
    private val newItems: List<MovieListItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return old.type == new.type && old.movieThumbnail?.id == new.movieThumbnail?.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
