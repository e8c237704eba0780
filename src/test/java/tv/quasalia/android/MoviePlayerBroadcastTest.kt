package tv.quasalia.android

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Binder
import android.os.Looper
import com.cookpad.puree.Puree
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import tv.quasalia.service.log.ShareMovieLog
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFor
import tv.quasalia.util.HeadsetMonitoringService
import unnamed.AuthTokenStore
import unnamed.MovieStatus

/**
 * The movie page's player broadcasts (PlayerBroadcastReceiver): the headset monitor's unplug pauses the
 * playing page, and a movie player opened over it releases its player. Its share button's share sheet reports the
 * app picked to ShareSheetBroadcastReceiver.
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
        val movie = aMovieAndItsViewer()

        val page = openPlayer(movie.secret)
        waitFor("the page does not play") { page.player?.playWhenReady == true }

        // What HeadsetMonitoringService sends when the headset's route goes away.
        context.sendBroadcast(Intent("intentHeadsetDisconnected").putExtra("headsetDisconnected", true))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.player!!.playWhenReady)

        val first = opened.removeAt(0).pause().stop()
        val second = openPlayer(movie.secret)
        waitFor("the first page kept its player") { page.player == null }
        assertNull(page.binding.playerView.player)
        waitFor("the new page does not play") { second.player?.playWhenReady == true }
        first.destroy()
    }

    @Test
    fun theAppPickedInTheShareSheetIsLogged() {
        val movie = aMovieAndItsViewer()
        val page = openPlayer(movie.secret)

        page.binding.shareButton.performClick()
        val chooser = shadowOf(page.requireActivity()).nextStartedActivity
        // The share sheet fills the picked app into its callback.
        val before = Puree.getLogs().count { it is ShareMovieLog }
        chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER, IntentSender::class.java)!!.sendIntent(context, 0,
            Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.twitter.android", "com.twitter.android.Share")), null, null)
        shadowOf(Looper.getMainLooper()).idle()
        val log = Puree.getLogs().filterIsInstance<ShareMovieLog>().drop(before).single()
        assertEquals(movie.secret, log.secret)
        assertEquals("Twitter", log.kindSocial)
    }

    /** mika's movie, with a viewer signed in (the headset monitor bound to nothing). */
    private fun aMovieAndItsViewer() = server.state.addMovie(server.state.createUser("mika"), "cat walk", 0).also {
        val viewer = server.state.createUser("viewer")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(viewer)).put("user_id", viewer.id).put("name", viewer.name))
        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName(context, HeadsetMonitoringService::class.java), Binder())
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
