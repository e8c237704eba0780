package tv.quasalia.android

import android.content.Context
import org.junit.After
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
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
import unnamed.HomeTab

/**
 * The hub's HOME tab against the server stand-in: it lists the published movies (the recommended
 * list), keeps the answer, and a later HOME tab with no server fills its list from the kept answer;
 * its RECOMMEND page shows the recommended list, its FOLLOW page the followed users' movies.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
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

    private fun HomeFragment.listedSecrets() = viewModel.naviMovies.value?.movies.orEmpty().map { it.secret }

    @Test
    fun homeTabListsThePublishedMovieAndKeepsTheAnswer() {
        val user = signUp("google-token-home")
        val movie = server.state.addMovie(server.state.user(user), "home movie", 0)

        val online = tapHubTab(openHub(context).get(), EntranceActivity.Page.HOME) as HomeFragment
        waitFor("no home list") { online.listedSecrets().isNotEmpty() }
        assertEquals(listOf(movie.secret), online.listedSecrets())

        // A new hub: the home's view model is the activity's, shared with its pages.
        server.stop()
        val offline = tapHubTab(openHub(context).get(), EntranceActivity.Page.HOME) as HomeFragment
        waitFor("no list from the kept answer") { offline.listedSecrets().isNotEmpty() }
        assertEquals(listOf(movie.secret), offline.listedSecrets())
    }

    @Test
    fun recommendPageShowsTheRecommendedMovieAndFollowPageTheFollowedOne() {
        val followed = signUp("google-token-home-followed")
        val followedMovie = server.state.addMovie(server.state.user(followed), "followed movie", 0)
        val other = signUp("google-token-home-other")
        val recommended = server.state.addMovie(server.state.user(other), "recommended movie", 0)
        val viewer = signUp("google-token-home-viewer")
        server.state.follow(server.state.user(viewer), server.state.user(followed), false)

        val hub = openHub(context).get()
        val home = tapHubTab(hub, EntranceActivity.Page.HOME) as HomeFragment
        // The home's pages (the hub's MOVIE tab is a NaviMoviesFragment too, under its own tag).
        val page = { tab: HomeTab -> hub.supportFragmentManager.findFragmentByTag("f${tab.ordinal}") }
        waitFor("no RECOMMEND list") { (page(HomeTab.RECOMMEND) as NaviMoviesFragment2?)?.movies?.movies?.isNotEmpty() == true }
        val recommend = page(HomeTab.RECOMMEND) as NaviMoviesFragment2
        // Newest first: the page opens on the recommended (newest) movie.
        assertEquals(recommended.secret, recommend.movies.movies[recommend.binding.pager.currentItem].secret)

        home.binding.followTab.performClick()
        waitFor("no FOLLOW list") { (page(HomeTab.FOLLOW) as NaviMoviesFragment?)?.movies?.movies?.isNotEmpty() == true }
        val follow = page(HomeTab.FOLLOW) as NaviMoviesFragment
        assertEquals(listOf(followedMovie.secret), follow.movies.movies.map { it.secret }.distinct())
    }

    /** A recreated home (a turn) keeps its RECOMMEND page: the pager restores it, it is not added a second time beside it. */
    @Test
    fun aRecreatedHomeKeepsOneRecommendPage() {
        val other = signUp("google-token-home-other")
        server.state.addMovie(server.state.user(other), "recommended movie", 0)
        signUp("google-token-home-viewer")
        val controller = openHub(context)
        tapHubTab(controller.get(), EntranceActivity.Page.HOME)
        val pages = { controller.get().supportFragmentManager.fragments.filterIsInstance<NaviMoviesFragment2>() }
        waitFor("no RECOMMEND list") { pages().any { it.movies.movies.isNotEmpty() } }

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pages().size)
        assertTrue("the RECOMMEND page is not in the home's pager", pages().single().view?.parent != null)
    }
}
