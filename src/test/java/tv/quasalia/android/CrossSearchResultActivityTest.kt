package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.quasalia.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import unnamed.AuthTokenStore

/**
 * The search result screen against the server stand-in: a query's movies, users and tags are shown in
 * their sections (each user row with the user's name), tapping a user row opens the user's page and tapping a movie
 * opens the player on it; a query with no result shows the empty text alone (the empty user section hidden, its
 * "more" link with it).
 */
@RunWith(RobolectricTestRunner::class)
class CrossSearchResultActivityTest {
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
        tv.quasalia.testing.destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun signUp(token: String) = tv.quasalia.testing.signUp(context, token)

    @Test
    fun searchShowsTheQuerysMoviesUsersAndTagsAndOpensAUserAndAMovie() {
        val liver = signUp("google-token-liver")
        val movie = server.state.addMovie(server.state.user(liver), "cat walk", 0)
        movie.tags.add("cats")
        server.state.tagId("cats")
        server.state.addMovie(server.state.user(liver), "dog run", 0)
        val users = listOf(server.state.createUser("Cathy"), server.state.createUser("Catalina"))
        signUp("google-token-viewer")

        val intent = Intent(context, CrossSearchResultActivity::class.java).putExtra("query", "cat")
        val activity = Robolectric.buildActivity(CrossSearchResultActivity::class.java, intent).setup().also { opened += it }.get()
        waitFor("no search result") { activity.binding.emptyView.visibility == View.GONE }
        assertEquals(listOf(movie.secret), activity.movies.map { (it as tv.quasalia.service.data.MovieThumbnail).secret })
        assertEquals(listOf("cats"), activity.tags.map { (it as tv.quasalia.service.data.Tag).name })
        assertEquals(View.VISIBLE, activity.binding.userContainer.visibility)
        assertEquals(View.VISIBLE, activity.binding.tagContainer.visibility)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(activity.binding.movieTitle.visibility, activity.binding.movieGrid.visibility))

        val userList: RecyclerView = activity.binding.userList
        userList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        userList.layout(0, 0, 1080, 1920)
        val rows = (0 until 2).map { androidx.databinding.DataBindingUtil.getBinding<unnamed.CrossSearchUserBinding>(userList.findViewHolderForAdapterPosition(it)!!.itemView)!! }
        assertEquals(users.map { it.name }.toSet(), rows.map { it.nameView.text.toString() }.toSet())
        rows[1].root.performClick()
        val userPage = shadowOf(activity).nextStartedActivity
        assertEquals(UserActivity::class.java.name, userPage.component!!.className)
        assertEquals(users.first { it.name == rows[1].nameView.text.toString() }.id, UserActivity.getUserId(userPage))

        val tagList: RecyclerView = activity.binding.tagList
        tagList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        tagList.layout(0, 0, 1080, 1920)
        assertEquals("#cats", tagList.getChildAt(0).findViewById<android.widget.TextView>(tv.quasalia.R.id.tagName)!!.text.toString())

        val grid: RecyclerView = activity.binding.movieGrid
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("the player did not open") { shadowOf(activity).peekNextStartedActivity() != null }
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(MoviePlayerActivity::class.java.name, player.component!!.className)
        assertEquals(movie.secret, player.getParcelableExtra("movie", tv.quasalia.service.data.Movie::class.java)!!.secret)
    }

    @Test
    fun aSearchWithNoResultShowsTheEmptyTextAlone() {
        signUp("google-token-viewer")
        val intent = Intent(context, CrossSearchResultActivity::class.java).putExtra("query", "nothing like it")
        val activity = Robolectric.buildActivity(CrossSearchResultActivity::class.java, intent).setup().also { opened += it }.get()
        waitFor("no search result") { activity.binding.userContainer.visibility == View.GONE }
        assertTrue(activity.binding.emptyView.isShown)
        assertEquals("There are no items.", activity.binding.emptyView.text.toString())
        assertFalse("the empty tag section's more link shows", activity.binding.tagMoreButton.isShown)
        assertFalse("the empty user section's more link shows", activity.binding.userMoreButton.isShown)
    }
}
