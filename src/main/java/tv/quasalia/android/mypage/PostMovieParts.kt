package tv.quasalia.android.mypage

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import tv.quasalia.service.data.Movie
import tv.quasalia.service.log.EventContext
import tv.quasalia.widget.BaseRecyclerView
import tv.quasalia.widget.DataRecyclerView
import unnamed.DataBindingBase2
import unnamed.GridSpacingDecoration
import unnamed.LiveStatsItem
import unnamed.MovieClickDispatcher
import unnamed.MyPageViewModel
import unnamed.PostMovieNavigation
import unnamed.TaggedHolder2

// The my page's posted movies section's names (MyPagePostMovieFragment, another version than the
// tree's MyPageViewModel): none of them is in another file. Written from the fragment's calls in
// their plainest working form; GUESS marks a reading of the caller's shape alone.

/**
 * The posted movies' grid (the section's `grid`): the view model's posted movies, one cell each
 * (the layout setViewData names, bound with a LiveStatsItem as MovieGridView2's cells are); a tap
 * hands the movie's id and its position (its index in the posted movies) to the listener.
 */
class PostMovieView(context: Context, attrs: AttributeSet?) : DataRecyclerView(context, attrs, 0) {
    fun interface Listener {
        fun onPostMovieClick(movieId: Long, order: Int)
    }

    var listener: Listener? = null
    private var viewData = BaseRecyclerView.ViewData(3, 2131558586)

    init {
        addItemDecoration(GridSpacingDecoration(context, attrs, layoutManager as GridLayoutManager))
    }

    fun setViewData(layoutResId: Int) {
        viewData = BaseRecyclerView.ViewData(3, layoutResId)
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager = GridLayoutManager(context, columnCount)

    override fun getColumnSpan(position: Int): Int = viewData.layoutId

    override fun getGroupId(position: Int): Int = viewData.viewType

    override fun getStableId(position: Int): Long = (getItem(position) as Movie?)?.id ?: -1L

    override fun bindItem(holder: DataBindingBase2, position: Int, viewType: Int) {
        val movie = getItem(position) as Movie? ?: return
        val item = LiveStatsItem()
        item.setMovie(movie)
        listener?.let { listener ->
            // TaggedHolder2 kind 21 hands the tap on through the dispatcher, as MovieGridView2's cells do.
            item.clickListener = TaggedHolder2(MovieClickDispatcher({ tapped, order -> listener.onPostMovieClick(tapped.id, order) }, position, 9), movie, 21)
        }
        holder.setVariable(218, item)
    }
}

/** The posted movies as the section indexes them (the grid's order). */
val MyPageViewModel.shortMovieItems: List<Movie>
    get() = postMovieState.value

/**
 * Keeps the section's posted movies at each loaded page's (MyPage.moviesPosts); suspends for as long
 * as the page flow lasts (the fragment's lifecycleScope). GUESS: the page carries the posted movies.
 */
suspend fun MyPageViewModel.loadPostMovies() {
    myPageFlow.collect { postMovieState.value = it.moviesPosts }
}

/** The tapped posted movie (GUESS: nothing in the tree reads the selection). */
fun MyPageViewModel.selectPostMovie(movieId: Long) {
    selectedPostMovieId.value = movieId
}

/** The section's button: the host (UserPageFragment) opens the user's own movies. */
fun MyPageViewModel.viewPostMovie() {
    @Suppress("UNCHECKED_CAST")
    val queue = events as kotlinx.coroutines.channels.Channel<Any?>
    viewModelScope.launch { queue.send(PostMovieNavigation()) }
}

/** A posted movie as the live shortcut form (GUESS: the detail screen reads only its id). */
fun Movie.toLiveShortcutItem(): PostShortcutItem = PostShortcutItem(id)

/** A posted movie as the event item form (GUESS: the detail screen reads only its id). */
fun Movie.toEventItem(): PostShortcutItem = PostShortcutItem(id)

/**
 * Opens a posted movie's detail screen for a result (PostMovieDetailActivity hands the item back
 * under the same key). The event context is for the screen's logs, which are in no file of the tree.
 */
fun Fragment.startMovieDetailActivity(launcher: ActivityResultLauncher<Intent>, item: PostShortcutItem, eventContext: EventContext) {
    val context = context ?: return
    launcher.launch(Intent(context, PostMovieDetailActivity::class.java).putExtra(PostMovieDetailActivity.POST_MOVIE_ID_KEY, item))
}
