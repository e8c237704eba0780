package tv.quasalia.android.livearchive

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.TextureView
import android.view.View
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.ExoPlayer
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
import tv.quasalia.android.livearchive.player.LiveArchivePlayerActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.texts
import tv.quasalia.testing.nodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.route
import tv.quasalia.testing.waitFrames
import unnamed.AuthTokenStore

/** The archive link (u/<user>/live_archive/<session>) opens the player, which shows that archive from the stand-in and hands it back on leaving. */
@RunWith(RobolectricTestRunner::class)
class LiveArchivePlayerActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After fun tearDown() { server.stop(); AuthTokenStore.current = null }

    @Test
    fun archiveLinkOpensThePlayerForThatArchive() {
        val viewer = server.state.oauth("google", "archive-viewer")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, viewer)
        val liver = server.state.user(server.state.oauth("google", "archive-liver").getLong("user_id"))
        liver.name = "Liver Rin"
        val live = server.state.startLive(liver, "Acoustic night")
        server.state.endLive(liver)

        // A tapped archive link goes through the app's router, which hands the player's intent on.
        val started = route("exampleapp://u/${liver.id}/live_archive/${live.id}?time_millis=5000")
        assertEquals(LiveArchivePlayerActivity::class.java.name, started!!.component!!.className)

        val controller = Robolectric.buildActivity(LiveArchivePlayerActivity::class.java, started).setup()
        val player = controller.get()
        val root = findComposeRoot(player.findViewById<View>(android.R.id.content)!!)!!
        waitFrames("the archive never showed") { "Acoustic night" in texts(root) }
        assertTrue("Liver Rin" in texts(root))

        // The archive's stream plays from the link's time; the video's size lays the texture out.
        fun <T> field(name: String) = LiveArchivePlayerActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(player).let { (it as Lazy<*>).value as T }
        val exoPlayer = field<ExoPlayer>("exoPlayer\$delegate")
        waitFrames("the stream did not reach the player") { exoPlayer.currentMediaItem != null }
        assertEquals(server.state.baseUrl + "/archives/" + live.id + ".m3u8", exoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(5000L, exoPlayer.currentPosition)
        val texture = field<TextureView>("textureView\$delegate")
        assertTrue(texture.getTransform(null).isIdentity)
        @Suppress("UNCHECKED_CAST")
        val listeners = exoPlayer.javaClass.getDeclaredField("listeners").apply { isAccessible = true }.get(exoPlayer) as ListenerSet<Player.Listener>
        listeners.sendEvent(Player.EVENT_VIDEO_SIZE_CHANGED) { it.onVideoSizeChanged(VideoSize(1280, 720)) }
        assertFalse(texture.getTransform(null).isIdentity)

        // A rotation keeps the screen and its player (the screen handles rotation itself).
        controller.configurationChange(Configuration(player.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertTrue(controller.get() === player)

        // Sent to the background, the archive pauses and its button says so; a tap plays it again.
        assertTrue(exoPlayer.playWhenReady && "Pause" in texts(root))
        controller.pause().stop().start().resume()
        waitFrames("the paused archive still offers Pause") { "Play" in texts(root) }
        assertFalse(exoPlayer.playWhenReady)
        nodeWithText(root, "Play")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFrames("the archive did not play again") { exoPlayer.playWhenReady && "Pause" in texts(root) }

        // Leaving hands the archive back to the caller.
        player.onBackPressedDispatcher.onBackPressed()
        assertTrue(player.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(player).resultCode)
        assertEquals(live.id, shadowOf(player).resultIntent.getLongExtra("live_session_id", -1))
        assertFalse(shadowOf(player).resultIntent.getBooleanExtra("is_visibility_changed", true))
        controller.pause().stop().destroy() // releases the player
    }

    @Test
    fun theArchiveShowsTheLivesComments() {
        val viewer = server.state.oauth("google", "archive-viewer")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, viewer)
        val liver = server.state.user(server.state.oauth("google", "archive-liver").getLong("user_id"))
        val fan = server.state.user(server.state.oauth("google", "archive-fan").getLong("user_id"))
        fan.name = "Fan Aoi"
        val live = server.state.startLive(liver, "Acoustic night")
        server.state.comment(fan, live, "Lovely song")
        server.state.endLive(liver)

        // The player's comment panel reads the archive's comments and shows the one at the start.
        val started = route("exampleapp://u/${liver.id}/live_archive/${live.id}")
        val controller = Robolectric.buildActivity(LiveArchivePlayerActivity::class.java, started).setup()
        val root = findComposeRoot(controller.get().findViewById<View>(android.R.id.content)!!)!!
        // A viewer's comment is the comment card: the name and the body.
        waitFrames("the archive's comment never showed") { texts(root).let { shown -> shown.any { "Fan Aoi" in it } && shown.any { "Lovely song" in it } } }
        controller.pause().stop().destroy()
    }
}
