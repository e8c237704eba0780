package unnamed

import android.content.ComponentName
import android.content.Context
import android.os.Binder
import android.os.Looper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.android.MoviePagerFragment
import tv.quasalia.android.MoviePlayerActivity
import tv.quasalia.android.MoviePlayerFragment
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Movie
import tv.quasalia.stub.server.ServerState
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFor
import tv.quasalia.util.HeadsetMonitoringService

/**
 * The movie page's answer to its movie (MovieActionHandler kind 2): a fans-only movie (visibility
 * 10) of a user the viewer does not follow is not played; otherwise the follow button's state is
 * the viewer's own, following or not following.
 */
@RunWith(RobolectricTestRunner::class)
class MovieActionHandlerTest {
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

    private fun open(visibility: Int, follow: Boolean, own: Boolean = false): PlayerViewModel {
        val liver = server.state.createUser("mika")
        val viewer = if (own) liver else server.state.createUser("viewer")
        val movie = server.state.addMovie(liver, "fans only", visibility)
        if (follow) viewer.follows.add(liver.id)
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(viewer)).put("user_id", viewer.id).put("name", viewer.name))
        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName(context, HeadsetMonitoringService::class.java), Binder())
        val intent = MoviePlayerActivity.createIntent(context, Movie.fromJson(JSONObject().put("secret", movie.secret)), MovieStatus.SINGLE)
        val activity = Robolectric.buildActivity(MoviePlayerActivity::class.java, intent).setup().get()
        fun page(): MoviePlayerFragment? = (activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainer.id) as MoviePagerFragment)
            .childFragmentManager.fragments.filterIsInstance<MoviePlayerFragment>().firstOrNull()
        waitFor("the movie did not load") { page()?.fragmentViewModel?.isMovieLoaded?.value == true }
        shadowOf(Looper.getMainLooper()).idle()
        return page()!!.fragmentViewModel!!
    }

    @Test
    fun aFansOnlyMovieOfAnUnfollowedUserIsNotPlayed() {
        assertEquals(PlaybackState.NOT_FOLLOW_ONLY_FANS, open(10, follow = false).playbackState.value)
    }

    @Test
    fun theFollowStateIsTheViewersRelationToTheMoviesUser() {
        val followed = open(10, follow = true)
        assertNotEquals(PlaybackState.NOT_FOLLOW_ONLY_FANS, followed.playbackState.value)
        assertEquals(FollowState.FOLLOWING, followed.followState.value)
        assertEquals(FollowState.UNFOLLOWING, open(0, follow = false).followState.value)
        assertEquals(FollowState.SELF, open(10, follow = false, own = true).followState.value)
    }
}
