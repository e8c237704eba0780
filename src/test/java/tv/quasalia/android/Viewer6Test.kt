package tv.quasalia.android

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.firebase.provider.FirebaseInitProvider
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.rtmp.ui.TXCloudVideoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
import tv.quasalia.api.StandIns
import tv.quasalia.media.player.trtc.TRTCPlayerService
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.post
import tv.quasalia.testing.route
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AppPreferences
import unnamed.AuthTokenStore
import unnamed.LevelChangeDialogFragment
import unnamed.LevelDialogBinding

/**
 * The viewer's TRTC player (a live started at the TRTC start plays on the TRTC player's view, as
 * LiveEnterSuccessHandler plays it) and the level change dialog (the hub's level check finds a higher
 * level).
 *
 * The TRTC SDK's player needs its native engine, which is not built for this host: its package is
 * instrumented and the player's calls are shadowed (the shadow keeps the stream it was asked to play
 * and its observer, through which the test reports the player's state).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.live2", "com.tencent.liteav", "com.tencent.rtmp"], shadows = [Viewer6Test.ShadowLivePlayer::class])
class Viewer6Test {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun aTrtcLivePlaysOnTheTrtcPlayersView() {
        val streamer = signUp(context, "google-token-streamer")
        post(context, "/v5/live/trtc/start", mapOf("title" to "Radio talk"))
        val live = server.state.liveOf(streamer)!!
        signUp(context, "google-token-viewer")
        val service = Robolectric.buildService(TRTCPlayerService::class.java).create().get()
        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName(context, TRTCPlayerService::class.java), service.onBind(Intent()))

        val controller = Robolectric.buildActivity(LiveActivitySub::class.java, route("https://streaming.example/u/$streamer/live")).setup()
        val activity = controller.get()
        val player = Shadow.extract<ShadowLivePlayer>(playerOf(service))
        waitFor("the TRTC player did not get the live's stream") { player.playing != null }
        assertEquals(server.state.baseUrl.replaceFirst("^http".toRegex(), "webrtc") + "/live/live_" + live.id, player.playing)
        assertSame(activity.binding.trtcVideoView, player.view)
        assertEquals(View.VISIBLE, activity.binding.trtcContainer.visibility)
        assertEquals(View.GONE, activity.binding.hlsTextureView.visibility)
        assertNull(activity.hlsUrl.value)
        // The service plays in the foreground: its notification's tap reopens this live.
        assertTrue(shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent.filterEquals(activity.intent))

        // The player's state reaches the viewer's player line through the service's message handler.
        player.events!!.onVideoPlayStatusUpdate(playerOf(service), V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusLoading,
            V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonBufferingBegin, null)
        assertEquals(context.getString(R.string.trtc_player_loading), activity.binding.playerState.text.toString())
        player.events!!.onVideoPlayStatusUpdate(playerOf(service), V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusPlaying,
            V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonBufferingEnd, null)
        assertEquals("", activity.binding.playerState.text.toString())
        // A warning without text reaches the viewer as an empty one.
        player.events!!.onWarning(playerOf(service), 2105, null, null)

        // The notification's Stop action (the service started with the intent it holds) closes the viewer.
        val stop = shadowOf(shadowOf(service).lastForegroundNotification.actions.single().actionIntent).savedIntent
        service.onStartCommand(stop, 0, 1)
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy() // its comment socket would reconnect into later tests
    }

    @Test
    fun aHigherLevelShowsTheLevelChangeDialogOnTheHub() {
        val user = signUp(context, "google-token-viewer")
        AppPreferences.get(context).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
        server.state.user(user).level = 4

        val controller = Robolectric.buildActivity(EntranceActivity::class.java).setup()
        val hub = controller.get()
        waitFor("the level change dialog was not shown") { hub.supportFragmentManager.findFragmentByTag("LevelUpDialog") != null }
        val dialog = hub.supportFragmentManager.findFragmentByTag("LevelUpDialog") as LevelChangeDialogFragment
        val binding = androidx.databinding.DataBindingUtil.findBinding<LevelDialogBinding>(dialog.requireView())!!
        assertEquals(context.getString(R.string.level_change_title, 4), binding.levelView.text.toString())
        assertEquals(4, AuthTokenStore.current!!.userLevel)
        binding.okButton.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, hub.supportFragmentManager.findFragmentByTag("LevelUpDialog"))
        controller.pause().stop().destroy()
    }

    /** The service's SDK player (made on its first use). */
    private fun playerOf(service: TRTCPlayerService): V2TXLivePlayer =
        (TRTCPlayerService::class.java.getDeclaredField("player\$delegate").apply { isAccessible = true }.get(service) as Lazy<*>).value as V2TXLivePlayer

    /** The SDK's player without its native engine: it keeps its observer, its view and the stream asked for. */
    @Implements(V2TXLivePlayerImpl::class)
    class ShadowLivePlayer {
        @JvmField var events: V2TXLivePlayerObserver? = null
        @JvmField var view: TXCloudVideoView? = null
        @JvmField var playing: String? = null

        @Implementation
        fun setObserver(observer: V2TXLivePlayerObserver?) {
            events = observer
        }

        @Implementation
        fun setRenderView(view: TXCloudVideoView?): Int {
            this.view = view
            return 0
        }

        @Implementation
        fun startPlay(url: String?): Int {
            playing = url
            return 0
        }

        @Implementation
        fun stopPlay(): Int {
            playing = null
            return 0
        }

        @Implementation
        fun isPlaying(): Int = if (playing != null) 1 else 0

        @Implementation fun setRenderFillMode(mode: V2TXLiveDef.V2TXLiveFillMode?): Int = 0
        @Implementation fun setRenderRotation(rotation: V2TXLiveDef.V2TXLiveRotation?): Int = 0
        @Implementation fun enableReceiveSeiMessage(enable: Boolean, payloadType: Int): Int = 0
        @Implementation fun setPlayoutVolume(volume: Int): Int = 0
        @Implementation fun resumeAudio(): Int = 0
        @Implementation fun resumeVideo(): Int = 0
        @Implementation fun pauseAudio(): Int = 0
        @Implementation fun pauseVideo(): Int = 0
    }
}
