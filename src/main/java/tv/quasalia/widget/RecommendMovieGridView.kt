package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.MovieThumbnail
import unnamed.MovieClickHandler
import unnamed.MovieThumbnailAdapter

/**
 * Shows movie thumbnails in a four-column grid backed by a MovieThumbnailAdapter created in init.
 * setAdapterListener and setData both cast the current adapter, so they expect it to be that
 * adapter.
 */
class RecommendMovieGridView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {
    init {
        adapter = MovieThumbnailAdapter(context)
        layoutManager = GridLayoutManager(context, 4)
        setHasFixedSize(true)
    }

    fun setAdapterListener(listener: MovieClickHandler) {
        (adapter as MovieThumbnailAdapter).clickListener =
            listener // ListenerDispatcher kind 18 only forwarded onMovieClick to it
    }

    fun setData(thumbnails: List<MovieThumbnail>) {
        val ad = adapter as MovieThumbnailAdapter
        // Builds a new list, so later changes to the caller's list do not reach the adapter.
        ad.thumbnails = arrayListOf<MovieThumbnail>().apply { addAll(thumbnails) }
        ad.notifyItemRangeChanged(0, ad.itemCount)
    }
}
