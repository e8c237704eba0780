package tv.quasalia.android.official

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.media3.session.MediaSessionService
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
import tv.quasalia.android.R
import tv.quasalia.api.StandIns
import tv.quasalia.media.official.OfficialPlayerService
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.openLink
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore

/** The official player shows its controller over the video, and its play/pause button acts on the media controller. */
@RunWith(RobolectricTestRunner::class)
class OfficialPlayerControllerFragmentTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    /** The session service, destroyed after the test: media3 keeps each session's id in a static map (ids must be unique). */
    private var service: org.robolectric.android.controller.ServiceController<OfficialPlayerService>? = null
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After fun tearDown() { destroyOpened(opened); service?.destroy(); server.stop(); AuthTokenStore.current = null }

    @Test
    fun controllerPausesThePlayback() {
        AuthTokenStore.sessionManager.updateSessionFromJson(context, server.state.oauth("google", "g-token"))
        val series = server.state.addOfficialSeries("Night talks", "Talks after midnight", 1830, "Episode 1", "Episode 2")
        val archive = series.getJSONArray("archives").getJSONObject(1).getLong("id")
        val serviceIntent = Intent(MediaSessionService.SERVICE_INTERFACE).setClass(context, OfficialPlayerService::class.java)
        service = Robolectric.buildService(OfficialPlayerService::class.java, serviceIntent).create()
        val service = this.service!!.get()
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
            serviceIntent, ComponentName(context, OfficialPlayerService::class.java), service.onBind(serviceIntent))

        // The archive's link (OfficialSeriesRoute) through the hub and the series' screen; the details screen's row to the player: OfficialPlayerActivityTest.
        val player = openLink("https://streaming.example/official/${series.getJSONObject("series").getLong("id")}/$archive", opened) as OfficialPlayerActivity
        assertEquals(archive, player.intent.getLongExtra("official_archive_id", -1))
        waitFor("no connected controller") { player.controllerFuture!!.isDone }
        val controller = player.controllerFuture!!.get()
        val fragment = player.supportFragmentManager.findFragmentById(R.id.player_controller_fragment) as OfficialPlayerControllerFragment
        val controls = fragment.binding.exoPlayerControllerView
        assertEquals(View.VISIBLE, controls.visibility)
        assertTrue(controls.player === controller)
        waitFor("not playing") { controller.playWhenReady && controller.currentMediaItem != null }

        val playPause = controls.findViewById<TextView>(androidx.media3.ui.R.id.exo_play_pause)!!
        assertEquals(context.getString(androidx.media3.ui.R.string.exo_controls_pause_description), playPause.text.toString())
        playPause.performClick()
        waitFor("not paused") { !controller.playWhenReady }
        waitFor("the session's player still plays") { !service.sessions.single().player.playWhenReady }
        assertEquals(context.getString(androidx.media3.ui.R.string.exo_controls_play_description), playPause.text.toString())
    }
}
