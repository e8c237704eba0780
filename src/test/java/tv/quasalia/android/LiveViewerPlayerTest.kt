package tv.quasalia.android

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface
import android.view.View
import com.amazonaws.ivs.player.Player
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import tv.quasalia.api.StandIns
import tv.quasalia.media.player.IvsPlayerService
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.post
import tv.quasalia.testing.route
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.waitFrames
import unnamed.AuthTokenStore

/**
 * The live viewer's player switch, opened from a live's link: a live on the IVS server plays on the
 * IVS player service, whose events IvsPlayerListener shows (an HLS live: LiveActivitySubTest).
 *
 * Once the stream is ready the service runs in the foreground; its notification's tap reopens the live.
 *
 * The IVS player's native library is not packaged for this host: with the SDK's package instrumented,
 * its native calls do nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.amazonaws.ivs.player"], shadows = [LiveViewerPlayerTest.ShadowIvsPlayer::class])
class LiveViewerPlayerTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun anIvsLivePlaysOnTheIvsPlayerAndShowsItsState() {
        val streamer = signUp(context, "google-token-streamer")
        post(context, "/v4/live/start", mapOf("title" to "Ivs talk"))
        val live = server.state.liveOf(streamer)!!
        live.broadcastServer = 1
        signUp(context, "google-token-viewer")
        val service = Robolectric.buildService(IvsPlayerService::class.java).create().get()
        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName(context, IvsPlayerService::class.java), service.onBind(Intent()))

        val controller = Robolectric.buildActivity(LiveActivitySub::class.java, route("https://streaming.example/u/$streamer/live")).setup()
        val activity = controller.get()
        waitFor("the IVS player did not get the live's stream") { activity.playerService != null }
        assertEquals(Uri.parse(server.state.baseUrl + "/lives/" + live.id + ".m3u8"), activity.streamUri)
        assertNull(activity.hlsUrl.value)
        // The IVS player draws on the viewer's IVS texture, shown in place of the HLS one, once the texture is there.
        assertEquals(View.VISIBLE, activity.binding.ivsTextureView.visibility)
        assertEquals(View.GONE, activity.binding.hlsTextureView.visibility)
        activity.binding.ivsTextureView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(false), 720, 1280)
        assertNotNull(Shadow.extract<ShadowIvsPlayer>(playerOf(service)).surface)

        // Ready, the service plays in the foreground: its notification's tap reopens this live.
        service.listener.onStateChanged(Player.State.READY)
        val tap = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent
        assertEquals(LiveActivitySub::class.java.name, tap.component!!.className)
        assertTrue(tap.filterEquals(activity.intent))

        // The stand-in serves no video: the IVS stream ends while the live is on air, so
        // IvsPlayerListener shows it on the player's line and plays the live's stream again.
        service.listener.onStateChanged(Player.State.ENDED)
        waitFrames("the player's state was not shown") {
            activity.binding.playerState.text.toString() == context.getString(R.string.failed_connect_to_server)
        }
        assertEquals(context.getString(R.string.error_servercheck_msg), ShadowToast.getTextOfLatestToast())
        controller.pause().stop().destroy() // its comment socket would reconnect into later tests
    }

    /** The service's SDK player (made on its first use). */
    private fun playerOf(service: IvsPlayerService): Any =
        (IvsPlayerService::class.java.getDeclaredField("player\$delegate").apply { isAccessible = true }.get(service) as Lazy<*>).value!!

    /** The SDK's player without its native engine: it keeps the surface it was given. */
    @Implements(className = "com.amazonaws.ivs.player.MediaPlayer", isInAndroidSdk = false)
    class ShadowIvsPlayer {
        @JvmField var surface: Surface? = null

        @Implementation
        fun setSurface(surface: Surface?) {
            this.surface = surface
        }
    }
}
