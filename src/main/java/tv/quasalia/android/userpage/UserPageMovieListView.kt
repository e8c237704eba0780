/*
 * Wraps a data-bound grid of a user's movies in a FrameLayout. Its init inflates the layout into
 * this view, starts with a RECENT list state, and wires title and grid item clicks. setState
 * replaces the held state and rebinds the layout to it, while setTitleText only sets the binding's
 * subtitle.
 */
package tv.quasalia.android.userpage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import unnamed.DataBindingUtil as BindingInflater
import unnamed.UserPageMoviesTitleClick as ClickDispatcher3
import unnamed.IntStateHolder
import unnamed.UserPageMovieClick as LruBucket
import unnamed.MovieItemViewHolder
import unnamed.MovieGridItem as MovieListState
import unnamed.MovieListType
import unnamed.setListener

class UserPageMovieListView : FrameLayout {

  constructor(context: Context, attrs : AttributeSet) : super(context, attrs, 0)

  val binding : MovieItemViewHolder

  private var viewState: MovieListState

  init {
    binding = BindingInflater.inflate(LayoutInflater.from(context), R.layout.view_user_page_movies, this, true) as MovieItemViewHolder
    viewState = MovieListState(MovieListType.RECENT)
    binding.titleView.setOnClickListener(ClickDispatcher3(this, 2))
    binding.gridView.apply {
      setListener(LruBucket(this@UserPageMovieListView, 26))
      setViewData(R.layout.item_user_recent_movie)
    }
  }

  fun setState(state: IntStateHolder) {
    // state.value must be a MovieGridItem; otherwise the cast throws before anything is rebound.
    viewState = state.value as MovieListState
    val value = state.value as MovieListState
    binding.bind(value)
  }

  fun setTitleText(text: String) {
    binding.setSubtitle(text)
  }
}
