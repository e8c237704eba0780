/*
 * Shows movies in a grid with infinite scrolling, giving each position a view type, a layoutResId
 * and a stable id. getGroupId chooses the loading, private-label or normal item type,
 * getColumnSpan maps those types to layoutResId values, and bindItem fills a LiveStatsItem for the
 * two movie types. visiblePrivateLabel and itemViewData are mutable state read on later calls, so
 * changing them only affects rows bound afterwards.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import unnamed.DataBindingBase2 as ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.R
import tv.quasalia.service.data.Movie
import unnamed.GridSpacingDecoration
import unnamed.InfiniteScrollAdapter
import unnamed.LiveStatsItem
import unnamed.MovieClickDispatcher
import unnamed.MovieItemListener
import unnamed.TaggedHolder2

class MovieGridView2(context: Context, attrs: AttributeSet?) : InfiniteScrollAdapter(context, attrs, 0) {

  /**
   * Type 4 is used for movies with visibility 0 while the private label is shown.
   */
  private val headerViewData = BaseRecyclerView.ViewData(4, R.layout.cardview_movie_3_footer)
  /**
   * The view type stays 3; setViewData only swaps the layoutResId.
   */
  private var itemViewData = BaseRecyclerView.ViewData(3, R.layout.cardview_movie)

  private var visiblePrivateLabel = false
  var listener: MovieItemListener? = null

  init {
    // The cast relies on createLayoutManager below returning a GridLayoutManager.
    addItemDecoration(GridSpacingDecoration(context, attrs, layoutManager as GridLayoutManager))
  }

  override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
    return GridLayoutManager(context, columnCount)
  }

  override fun getCursor(): Movie? {
    // The last data item serves as the paging cursor, or null when itemCount is 0.
    return if (itemCount > 0) getLastData() as Movie? else null
  }

  override fun getGroupId(position: Int): Int {
    return when {
      // Loading positions map to type 1. Example: a movie with visibility 0 yields 4 when
      // visiblePrivateLabel is true, otherwise 3.
      isLoadingItem(position) -> {
        super.getGroupId(position)
        1
      }
      (getItem(position) as Movie).visibility == 0 && visiblePrivateLabel -> headerViewData.viewType
      else -> itemViewData.viewType
    }
  }

  override fun getColumnSpan(position: Int): Int {
    // The argument is compared with the view types: 4 gives the header's layoutResId, 3 the item's
    // layoutResId, and any other value the fixed constant.
    return when (position) {
      headerViewData.viewType -> headerViewData.layoutResId
      else -> {
        when (position) {
          itemViewData.viewType -> itemViewData.layoutResId
          else -> {
            super.getColumnSpan(position)
            2131558574
          }
        }
      }
    }
  }

  override fun getStableId(position: Int): Long {
    // Only type 3 rows get the movie id; loading rows, private-label rows and a null movie all get
    // -1.
    return when (getGroupId(position)) {
      itemViewData.viewType -> (getItem(position) as Movie?)?.id ?: -1L
      else -> -1L
    }
  }

  fun replaceMovie(movie: Movie) {
    // Every element must be a Movie for the cast; all entries with a matching id are replaced, and
    // setData runs even when none match.
    setData(getDataSet().map { if ((it as Movie).id == movie.id) movie else it })
  }

  fun setIsVisiblePrivateLabel(isVisiblePrivateLabel: Boolean) {
    // Read only by later getGroupId calls; rows already bound keep their type until they are
    // rebound.
    visiblePrivateLabel = isVisiblePrivateLabel
  }

  fun setViewData(layoutResId: Int) {
    this.itemViewData = BaseRecyclerView.ViewData(3, layoutResId)
  }

  override fun bindItem(binding: ViewDataBinding, position: Int, viewType: Int) {
    // Loading rows and any other type are left unbound.
    if (itemViewData.viewType != viewType && headerViewData.viewType != viewType) return

    val movie = getItem(position) as Movie
    LiveStatsItem().apply {
      setMovie(movie)
      // The click listener is attached only if listener is set at bind time, and it captures this
      // position and movie.
      this@MovieGridView2.listener?.let { listener ->
        clickListener = TaggedHolder2(MovieClickDispatcher(listener, position, 9), movie, 21)
      }
    }.also { item ->
      binding.setVariable(218, item)
    }
  }
}
