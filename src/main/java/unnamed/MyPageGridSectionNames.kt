package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import android.view.View
import androidx.databinding.BaseObservable
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tv.quasalia.android.FavMoviesActivity
import tv.quasalia.android.MoviePlayerActivity
import tv.quasalia.android.MyFollowingUsersActivity
import tv.quasalia.android.MyMoviesActivity
import tv.quasalia.android.UserPageFragment
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.User
import tv.quasalia.service.data.myPage.MyPage
import tv.quasalia.service.log.PlayMovieLog
import tv.quasalia.widget.BaseRecyclerView
import tv.quasalia.widget.MovieGridView2
import tv.quasalia.widget.user.UserGridView

// Names the my page's grid sections (tv.quasalia.android.mypage.MyPageFollowFragment,
// MyPageFavMovieFragment, MyPagePostMovieFragment: the latter's own names are in its package's
// PostMovieParts.kt) and their movie grid (tv.quasalia.widget.MovieGridView2) use in another form
// than the classes in the tree, or that no file of the tree holds. GUESS marks a reading of the
// caller's shape alone.

/** The page's sections for the grid sections (MyPageViewModel.followState / favoriteState). */
object MyPageGridFlows {
    /** The users the page's owner follows. */
    @JvmStatic
    fun follows(page: Flow<MyPage>): Flow<List<User>> = page.map { it.follows }

    /** The page owner's favourite movies. */
    @JvmStatic
    fun favorites(page: Flow<MyPage>): Flow<List<Movie>> = page.map { it.moviesFavs }
}

/** The follow section's grid shows the users of its state (MyPageFollowFragment: `followGrid.viewState = it`). */
var UserGridView.viewState: List<User>
    get() = dataSet.filterIsInstance<User>()
    set(value) = setData(value)

/**
 * The favourite movies section's grid shows the movies of its state (MyPageFavMovieFragment: `movieGrid.viewState = it`):
 * the whole section, with no next page (so no loading row under it).
 */
var MovieGridView2.viewState: List<Movie>
    get() = dataSet.filterIsInstance<Movie>()
    set(value) {
        setData(value)
        setNoMoreContent(true)
    }

/**
 * The my page's grid sections' "see more" buttons: ClickActionListener5 kinds 2 and 3 (the R8-merged
 * holder stays out with its other kinds' screens; the sections import this class under its name).
 * Kind 2 opens the favourite movies, kind 3 the followed users, while the fragment has a context.
 */
class MyPageGridClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = target as Fragment
        val context = fragment.context ?: return
        when (kind) {
            2 -> fragment.startActivity(Intent(context, FavMoviesActivity::class.java))
            3 -> fragment.startActivity(Intent(context, MyFollowingUsersActivity::class.java))
        }
    }
}

/**
 * The follow section's grid clicks: LruBucket kind 16 (the merged holder stays out; the section
 * imports this class under its name): a followed user's cell opens that user's page.
 */
class FollowGridListener(private val fragment: Fragment, private val kind: Int) : UserGridListener {
    override fun onUserProfileClick(user: User, position: Int) = openUserPage(user.id)

    fun openUserPage(userId: Long) {
        val context = fragment.context ?: return
        fragment.startActivity(UserProfileIntents.createIntent(context, userId))
    }
}

/** A tapped movie of MovieGridView2 and its position in the grid (GUESS: no body in the tree). */
fun interface MovieItemListener {
    fun onMovieClick(movie: Movie, position: Int)
}

/** The favourite movies section's grid clicks: the tapped movie opens in the player on its own (log context: the user page, GUESS). */
class FavMovieItemListener(private val fragment: Fragment) : MovieItemListener {
    override fun onMovieClick(movie: Movie, position: Int) {
        val context = fragment.context ?: return
        fragment.startActivity(MoviePlayerIntents.createIntent(MoviePlayerActivity.companion, context, movie, MovieStatus.SINGLE,
            false, null, PlayMovieLog.Context.USER_PAGE, 0, false, 216))
    }
}

/** MovieGridView2's spacing decoration: the same one as the user grids' (GridItemDecoration). */
typealias GridSpacingDecoration = BaseRecyclerView.GridSpacingItemDecoration


/**
 * MovieGridView2's hand-on of a tapped movie to the grid's listener with the cell's position (R8
 * merged its kinds; kind 9 is the grid's, the only caller). GUESS: no body in the tree.
 */
class MovieClickDispatcher(private val listener: MovieItemListener, private val position: Int, private val kind: Int) {
    fun onMovieClick(movie: Movie) = listener.onMovieClick(movie, position)
}

/**
 * A movie cell's state (MovieGridView2 binds it as variable 218 of its cells: cell_movie_stats_grid's
 * LiveItemBinding2 variant 1, cell_movie_mypage_private's ItemImageBinding): the thumbnail, the movie's
 * visibility as the cell's status (10 shows the name, 9 the label), two counts and the thumbnail's
 * tap. GUESS: the counts are the movie's comments and favourites (no body in the tree says which).
 */
class LiveStatsItem : BaseObservable() {
    @JvmField var imageUrl: String? = null
    @JvmField var status: Int = 0
    @JvmField var firstCount: Long = 0
    @JvmField var secondCount: Long = 0
    /** The cell's caption (the own-movie message row shows it under the movie). */
    @JvmField var label: String? = null
    /** The thumbnail's tap (TaggedHolder2 kind 21), as the cell bindings read it. */
    @JvmField var clickHandler: TaggedHolder2? = null

    /** The thumbnail's tap under the name MovieGridView2 sets it. */
    var clickListener: TaggedHolder2?
        get() = clickHandler
        set(value) {
            clickHandler = value
            notifyChange()
        }

    fun setMovie(movie: Movie) {
        imageUrl = movie.thumbnailUrl
        status = movie.visibility
        firstCount = movie.commentCount
        secondCount = movie.favCount
        notifyChange()
    }
}

/**
 * The posted movies section's launcher contract (MyPagePostMovieFragment: `registerForActivityResult(vb(2))`):
 * kind 2 starts the given intent for a result and answers the result's intent when it is OK, else
 * null (GUESS: the callback reads only the returned intent's extras).
 */
class vb(private val kind: Int) : ActivityResultContract<Intent, Intent?>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? = if (resultCode == Activity.RESULT_OK) intent else null
}

/** The posted movies section's button asks the page's host to open the user's own movies (MyPageViewModel.viewPostMovie). */
class PostMovieNavigation : MyPageViewModel.Event()

/**
 * UserPageFragment's part of the posted movies section: the user's own movies (MyMoviesActivity)
 * through the movie-edit launcher, whose OK result reloads the page.
 */
fun UserPageFragment.openPostMovies() {
    val context = context ?: return
    movieEditLauncher.launch(Intent(context, MyMoviesActivity::class.java))
}
