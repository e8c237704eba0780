package tv.quasalia.android

import android.content.Context
import android.view.View
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Tag
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore
import tv.quasalia.testing.shownSpinnersAndErrors

/**
 * The hashtag movie list against the server stand-in: a tag's published movies are listed (others
 * not), and a tapped movie opens the player.
 */
@RunWith(RobolectricTestRunner::class)
class HashTagMovieListActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun tagListsItsMovieAndATapOpensThePlayer() {
        val liver = server.state.createUser("liver")
        val movie = server.state.addMovie(liver, "cat walk", 0)
        movie.tags.add("cats")
        val tagId = server.state.tagId("cats")
        server.state.addMovie(liver, "dog run", 0)
        val viewer = server.state.createUser("viewer")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(viewer)).put("user_id", viewer.id).put("name", viewer.name))

        val intent = HashTagMovieListActivity.createIntent(context, Tag(tagId.toInt(), "cats"))
        val activity = Robolectric.buildActivity(HashTagMovieListActivity::class.java, intent).setup().also { opened += it }.get()
        waitFor("the tag's movies did not load") { activity.movies.isNotEmpty() && !activity.hasLoaded }
        assertEquals(listOf(movie.secret), activity.movies.map { it.secret })
        // Listed: no spinner and no error over the grid.
        activity.binding.executePendingBindings()
        assertEquals(emptyList<String>(), shownSpinnersAndErrors(activity.binding.root))

        val grid = activity.binding.movieGrid
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("the player did not open") { shadowOf(activity).peekNextStartedActivity() != null }
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(MoviePlayerActivity::class.java.name, player.component!!.className)
        assertEquals(movie.secret, player.getParcelableExtra("movie", tv.quasalia.service.data.Movie::class.java)!!.secret)
    }

    @Test
    fun aFailedFirstPageShowsTheErrorViewInsteadOfTheGrid() {
        val viewer = server.state.createUser("viewer")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(viewer)).put("user_id", viewer.id).put("name", viewer.name))

        // No such tag: the stand-in answers 404.
        val intent = HashTagMovieListActivity.createIntent(context, Tag(999_999, "none"))
        val activity = Robolectric.buildActivity(HashTagMovieListActivity::class.java, intent).setup().also { opened += it }.get()
        waitFor("the error was not shown") { activity.viewModel.errorVisible.value == true }
        activity.binding.executePendingBindings()
        assertEquals(View.GONE, activity.binding.movieGrid.visibility)
        assertTrue(activity.movies.isEmpty() && !activity.hasLoaded)
    }

    @Test
    fun aFailedNextPageTurnsTheProgressRowIntoAPagingErrorRowAndKeepsTheMovies() {
        // One movie more than the first page (the stand-in's 20) holds.
        val liver = server.state.createUser("liver")
        val movies = (1..21).map { server.state.addMovie(liver, "cat $it", 0).apply { tags.add("cats") } }
        val tagId = server.state.tagId("cats")
        val viewer = server.state.createUser("viewer")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(viewer)).put("user_id", viewer.id).put("name", viewer.name))
        val activity = Robolectric.buildActivity(HashTagMovieListActivity::class.java,
            HashTagMovieListActivity.createIntent(context, Tag(tagId.toInt(), "cats"))).setup().also { opened += it }.get()
        waitFor("the tag's movies did not load") { activity.movies.size == 20 && !activity.hasLoaded }

        // Scrolled to the grid's end, the list asks for the next page, which fails.
        server.faults.fail("/v5/movies/tag/", 500)
        val grid = activity.binding.movieGrid
        fun layOut() {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            grid.layout(0, 0, 1080, 1920)
        }
        layOut()
        grid.scrollBy(0, 100_000)
        val holder = grid.adapter as unnamed.MovieListHolder
        val row = holder.progressPosition
        assertEquals(holder.items.size - 1, row)
        waitFor("the next page did not fail") { !activity.hasLoaded }
        assertTrue(activity.pagingFailed)
        assertEquals(unnamed.MovieListItemType.PAGING_ERROR, holder.items[row].type)
        assertEquals(20, activity.movies.size)
        assertFalse(activity.viewModel.errorVisible.value == true)

        // A tap on the error row asks for the page again; the answer (the last movie) takes the row away.
        server.faults.fail("/no-such-path/", 500)
        layOut()
        grid.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        waitFor("the error row did not ask again") { holder.progressPosition == -1 && !activity.hasLoaded }
        assertFalse(activity.pagingFailed)
        assertEquals(movies.map { it.secret }.reversed(), activity.movies.map { it.secret })
    }
}
