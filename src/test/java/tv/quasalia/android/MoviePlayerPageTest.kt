package tv.quasalia.android

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Looper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Movie
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.util.HeadsetMonitoringService
import unnamed.AuthTokenStore
import unnamed.MovieStatus

/**
 * The movie page against the server stand-in: opening a movie loads it by its secret, shows its
 * title and user (MovieActionHandler), and its share button opens the share sheet with the movie's link.
 */
@RunWith(RobolectricTestRunner::class)
class MoviePlayerPageTest {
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

    @Test
    fun openedMovieShowsItsTitleAndUserAndShares() {
        val liver = server.state.createUser("mika")
        val movie = server.state.addMovie(liver, "cat walk", 0)
        val viewer = server.state.createUser("viewer")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(viewer)).put("user_id", viewer.id).put("name", viewer.name))

        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName(context, HeadsetMonitoringService::class.java), Binder())
        val intent = MoviePlayerActivity.createIntent(context, Movie.fromJson(JSONObject().put("secret", movie.secret)), MovieStatus.SINGLE)
        val activity = Robolectric.buildActivity(MoviePlayerActivity::class.java, intent).setup().get()

        fun page(): MoviePlayerFragment? = (activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainer.id) as MoviePagerFragment)
            .childFragmentManager.fragments.filterIsInstance<MoviePlayerFragment>().firstOrNull()
        val deadline = System.currentTimeMillis() + 10_000
        while (page()?.fragmentViewModel?.isMovieLoaded?.value != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        val page = page()!!
        assertEquals(true, page.fragmentViewModel.isMovieLoaded.value)
        assertEquals("cat walk", page.binding.movieTitle.text.toString())
        assertEquals("mika", page.binding.userName.text.toString())

        page.binding.shareButton.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://video-share.example/m/${movie.secret}"))
    }
}
