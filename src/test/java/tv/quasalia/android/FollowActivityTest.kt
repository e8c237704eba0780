package tv.quasalia.android

import android.content.Context
import android.os.Looper
import android.view.View
import com.cookpad.puree.Puree
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Movie
import tv.quasalia.service.log.FollowScreenTrack
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFor
import tv.quasalia.widget.FollowMovieListView
import tv.quasalia.widget.MovieGridItemView
import unnamed.AuthTokenStore

/**
 * The follow screen: one Movie tab opened at the movie it was started for, logged on each resume;
 * the tab lists the followed users' movies from the server stand-in, a page at a time.
 */
@RunWith(RobolectricTestRunner::class)
class FollowActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    private fun tracks() = Puree.getLogs().count { it is FollowScreenTrack }

    @Test
    fun showsTheMovieTabForTheGivenMovieAndLogsEachResume() {
        val movie = Movie(id = 7L, secret = "s7", userId = 42L)
        val before = tracks()
        val controller = Robolectric.buildActivity(FollowActivity::class.java, FollowActivity.createIntent(context, movie)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()

        val pager = activity.binding.pager
        assertEquals(1, pager.adapter!!.count)
        assertEquals(activity.getString(R.string.movie), pager.adapter!!.getPageTitle(0))
        assertEquals(1, activity.binding.tabs.tabCount)
        assertEquals(activity.getString(R.string.movie), activity.binding.tabs.getTabAt(0)!!.text)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<FollowMoviesFragment>().single()
        assertEquals(movie, page.movie)
        assertEquals(before + 1, tracks())

        controller.pause().resume()
        assertEquals(before + 2, tracks())
    }

    @Test
    fun movieTabListsTheFollowedUsersMoviesAPageAtATime() {
        val liver = server.state.createUser("liver")
        val secrets = (1..37).map { server.state.addMovie(liver, "walk $it", 0).secret }.reversed()
        server.state.addMovie(server.state.createUser("other"), "not followed", 0)
        val viewer = server.state.createUser("viewer")
        server.state.follow(viewer, liver, false)
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(viewer)).put("user_id", viewer.id).put("name", viewer.name))

        val activity = Robolectric.buildActivity(FollowActivity::class.java, FollowActivity.createIntent(context, null)).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<FollowMoviesFragment>().single()
        val list = page.binding.root.findViewById<FollowMovieListView>(R.id.follow_movie_list)!!
        waitFor("the first page did not load") { list.adapter!!.itemCount >= 36 }

        fun shown(position: Int): String {
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return (list.findViewHolderForAdapterPosition(position)!!.itemView as MovieGridItemView).movie!!.secret
        }
        assertEquals(secrets[0], shown(0))
        assertEquals(secrets[35], shown(35))
        waitFor("the next page did not load") { list.adapter!!.itemCount == 37 }
        assertEquals(secrets[36], shown(36))
    }
}
