package tv.quasalia.android

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Movie
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFor
import tv.quasalia.util.HeadsetMonitoringService
import unnamed.AuthTokenStore
import unnamed.MovieStatus

/**
 * The movie page's player broadcasts (PlayerBroadcastReceiver): a headset unplugged (through the headset monitor) pauses the
 * playing page, and a movie player opened over it releases its player.
 */
@RunWith(RobolectricTestRunner::class)
class MoviePlayerBroadcastTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<ActivityController<MoviePlayerActivity>>()

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun headsetUnplugPausesAndANewPlayerReleases() {
        val liver = server.state.createUser("mika")
        val movie = server.state.addMovie(liver, "cat walk", 0)
        val viewer = server.state.createUser("viewer")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(viewer)).put("user_id", viewer.id).put("name", viewer.name))
        val monitor = Robolectric.buildService(HeadsetMonitoringService::class.java).create()
        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName(context, HeadsetMonitoringService::class.java), monitor.get().onBind(null))

        val page = openPlayer(movie.secret)
        waitFor("the page does not play") { page.player?.playWhenReady == true }

        // The system's broadcast of an unplugged headset reaches the monitor, which tells the players.
        context.sendBroadcast(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.player!!.playWhenReady)

        val first = opened.removeAt(0).pause().stop()
        val second = openPlayer(movie.secret)
        waitFor("the first page kept its player") { page.player == null }
        assertNull(page.binding.playerView.player)
        waitFor("the new page does not play") { second.player?.playWhenReady == true }
        first.destroy()
        monitor.destroy()
    }

    @Test
    fun noHeadsetAtStartSendsNoUnplug() {
        // The system keeps its last headset broadcast (nothing plugged) and replays it to the monitor's new receiver.
        @Suppress("DEPRECATION")
        context.sendStickyBroadcast(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0))
        val monitor = Robolectric.buildService(HeadsetMonitoringService::class.java).create()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.none { it.action == "intentHeadsetDisconnected" })
        monitor.destroy()
    }

    private fun openPlayer(secret: String): MoviePlayerFragment {
        val intent = MoviePlayerActivity.createIntent(context, Movie.fromJson(JSONObject().put("secret", secret)), MovieStatus.SINGLE)
        val controller = Robolectric.buildActivity(MoviePlayerActivity::class.java, intent).setup()
        opened.add(controller)
        val activity = controller.get()
        fun page(): MoviePlayerFragment? = (activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainer.id) as MoviePagerFragment)
            .childFragmentManager.fragments.filterIsInstance<MoviePlayerFragment>().firstOrNull()
        waitFor("the movie did not load") { page()?.fragmentViewModel?.isMovieLoaded?.value == true }
        return page()!!
    }
}
