/*
 * Shows movie thumbnails in a three-column grid backed by a MovieListHolder created at
 * construction. appendThumbnails adds items at the end and sends a range-insert notification.
 * setMovieData turns Movie objects into MovieThumbnail and hands them to setRefreshData, which
 * diffs the old list against the new one and then swaps the items. Every method casts adapter back
 * to MovieListHolder, so the adapter must stay a MovieListHolder.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.MovieListItem
import tv.quasalia.service.data.MovieThumbnail
import unnamed.DiffCalculator
import unnamed.ModernDropContentBuilder
import unnamed.MovieItemType
import unnamed.MovieListHolder
import unnamed.MovieSelectListener
import unnamed.MovieSpanLookup
import unnamed.ThumbnailDiffCallback

class FullScreenMovieGridView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    init {
        // Lets items draw into the padding area instead of being clipped at it.
        clipToPadding = false
        val adapter = MovieListHolder()
        adapter.items = ArrayList()
        adapter.selectedIndex = -1
        adapter.setHasStableIds(true)

        val layout = GridLayoutManager(context, 3)
        layout.spanSizeLookup = MovieSpanLookup(adapter, 1)
        setLayoutManager(layout)
        setAdapter(adapter)
    }

    fun appendThumbnails(thumbnails: List<MovieThumbnail>) {
        val holder = adapter as MovieListHolder
        val oldData = holder.items
        // The argument must be an ArrayList, or the cast throws.
        val added = thumbnails as ArrayList<MovieThumbnail>
        val newData = added.map { MovieListItem(MovieItemType.THUMBNAIL, it) }
        oldData.addAll(newData)
        // The range starts at the old size; for example, 10 existing items plus 4 new ones
        // notifies positions 10 to 13.
        holder.notifyItemRangeInserted(holder.items.size - added.size, added.size)
    }

    fun setMovieData(thumbnails: List<Movie>) {
        val converted = thumbnails.map {
            // A null thumbnailUrl becomes an empty string, and published is passed as its
            // toString() text.
            val url = it.thumbnailUrl ?: ""
            MovieThumbnail(
                it.id,
                it.secret,
                url,
                it.published.toString(),
                it.memo
            )
        }
        setRefreshData(converted)
    }

    fun setMovieSelectListener(listener: MovieSelectListener) {
        val holder = adapter as MovieListHolder
        holder.movieSelectListener = listener // ListenerDispatcher kind 12 only forwarded onMovieClick/onReload to it
    }

    fun setRefreshData(thumbnails: List<MovieThumbnail>) {
        val holder = adapter as MovieListHolder
        // Clears the selection, diffs against the old list, sends the updates to the holder, and
        // only then makes newData the holder's items.
        holder.selectedIndex = -1
        val oldData = holder.items
        val newData = ArrayList(thumbnails.map { MovieListItem(MovieItemType.THUMBNAIL, it) })
        val differ = DiffCalculator.calculate(ThumbnailDiffCallback(0, oldData, newData))
        differ.dispatchTo(ModernDropContentBuilder(holder))
        holder.items = newData
    }
}
