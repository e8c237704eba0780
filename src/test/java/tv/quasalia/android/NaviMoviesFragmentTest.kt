package tv.quasalia.android

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.quasalia.testing.closeHubs
import tv.quasalia.testing.openHub
import tv.quasalia.testing.tapHubTab
import tv.quasalia.testing.waitFor
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import unnamed.AuthTokenStore

/**
 * The hub's MOVIE tab against the server stand-in: it loads the movies of the users one follows and
 * pages through them in a loop (two wrapped entries before the first movie), starting on the first.
 */
@RunWith(RobolectricTestRunner::class)
class NaviMoviesFragmentTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        closeHubs()
        server.stop()
        AuthTokenStore.current = null
    }

    private fun signUp(token: String) = tv.quasalia.testing.signUp(context, token)

    @Test
    fun movieTabPagesTheFollowedUsersMovies() {
        val followed = signUp("google-token-followed")
        val first = server.state.addMovie(server.state.user(followed), "first", 0)
        val second = server.state.addMovie(server.state.user(followed), "second", 0)
        val other = signUp("google-token-other")
        server.state.addMovie(server.state.user(other), "not followed", 0)
        val viewer = signUp("google-token-viewer")
        server.state.follow(server.state.user(viewer), server.state.user(followed), false)

        val fragment = tapHubTab(openHub(context).get(), EntranceActivity.Page.MOVIE) as NaviMoviesFragment
        waitFor("no movies") { fragment.movies.movies.isNotEmpty() }

        // Newest first, looped: B, A | B, A | B, A -> index 2 is the first (newest) movie.
        assertEquals(listOf(second, first, second, first, second).map { it.secret },
            fragment.movies.movies.map { it.secret })
        assertEquals(2, fragment.binding.pager.currentItem)
        assertEquals(5, fragment.binding.pager.adapter!!.itemCount)
        // The page shown plays the newest movie.
        waitFor("no page shown") { fragment.childFragmentManager.findFragmentByTag("f2") != null }
        assertEquals(second.secret, fragment.childFragmentManager.findFragmentByTag("f2")!!.requireArguments().getString("movieSecret"))
    }
}
