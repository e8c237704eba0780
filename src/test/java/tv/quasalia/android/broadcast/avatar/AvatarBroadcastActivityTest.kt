package tv.quasalia.android.broadcast.avatar

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import tv.quasalia.android.RadioBroadcastActivityTest
import tv.quasalia.api.StandIns
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.service.data.broadcast.avatar.AvatarParameters
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.dialogMessage
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startFromCreatePanel
import tv.quasalia.testing.startFromPrepareForm
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.shownTextBoxes
import tv.quasalia.testing.unseenControl
import tv.quasalia.testing.waitFrames
import unnamed.AppPreferences
import unnamed.AuthTokenStore

/**
 * The avatar broadcast screen, opened by the intent its start flow (startBroadcastFlow, avatar mode)
 * sends: its compose content hands the view model's avatar parameters to the avatar renderer's native
 * session, every config the first time, and its close control closes it. The avatar library and the
 * TRTC engine are native: the avatar library's bridge records the configs it is given, and TRTC is set
 * up as in RadioBroadcastActivityTest; this host has no camera, so the face camera's bind binds nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.media.recorder", "com.tencent.trtc", "com.tencent.liteav", "com.tencent.rtmp", "tv.quasalia.util.NativeByteBuffer",
    "tv.quasalia.avatar.kit", "unnamed.CameraXController"],
    shadows = [RadioBroadcastActivityTest.ShadowTrtcCloudImpl::class, RadioBroadcastActivityTest.ShadowNativeByteBuffer::class,
        AvatarBroadcastActivityTest.ShadowNativeBridge::class, AvatarBroadcastActivityTest.ShadowCameraXController::class])
class AvatarBroadcastActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
        ShadowNativeBridge.calls.clear()
        // CameraX's default (Camera2) set-up, which the library's manifest names for a merged app manifest.
        runCatching { androidx.camera.lifecycle.ProcessCameraProvider.configureInstance(androidx.camera.camera2.Camera2Config.defaultConfig()) }
        // The renderer draws on each vsync (a frame callback that posts itself again); a running
        // Choreographer moves the clock on each vsync, so that loop would never let the main looper go
        // idle: vsyncs come only when the clock is moved.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        destroyOpened(opened)
        ShadowChoreographer.setPaused(false)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The native avatar library's bridge without the library (this host has none): it records the configs it is given. */
    @Implements(className = "tv.quasalia.avatar.kit.NativeBridge", isInAndroidSdk = false)
    class ShadowNativeBridge {
        companion object {
            val calls = mutableListOf<Pair<String, List<Float>>>()
        }

        @Implementation protected fun nativeCreate(): Long = 1L
        @Implementation protected fun nativeDestroy(handle: Long) = Unit
        @Implementation protected fun nativeLastErrorMessage(): String = ""
        @Implementation protected fun nativeSetFaceStateConfig(handle: Long, fields: FloatArray): Int = record("face", fields)
        @Implementation protected fun nativeSetSmartphoneViewConfig(handle: Long, fields: FloatArray): Int = record("smartphone", fields)
        @Implementation protected fun nativeSetAnimationConfig(handle: Long, fields: FloatArray): Int = record("animation", fields)
        @Implementation protected fun nativeSetDepthConfig(handle: Long, fields: FloatArray): Int = record("depth", fields)
        @Implementation protected fun nativeSetHeartbeatConfig(handle: Long, fields: FloatArray): Int = record("heartbeat", fields)
        @Implementation protected fun nativeSetReplacementConfig(handle: Long, closedEyeEnabled: Boolean, closedMouthEnabled: Boolean, subPoseActive: Boolean): Int =
            record("replacement", listOf(closedEyeEnabled, closedMouthEnabled, subPoseActive).map { if (it) 1f else 0f }.toFloatArray())

        private fun record(name: String, fields: FloatArray): Int {
            synchronized(calls) { calls += name to fields.toList() }
            return 0
        }
    }

    /** The face camera's bind without a camera (this host has none). */
    @Implements(className = "unnamed.CameraXController", isInAndroidSdk = false)
    class ShadowCameraXController {
        @Implementation
        protected fun bind(cameraProvider: androidx.camera.lifecycle.ProcessCameraProvider) = Unit
    }

    @Test
    fun avatarScreenHandsItsParametersToTheRendererAndClosesWithItsControl() {
        signUp(context, "google-token-avatar")
        // What startBroadcastFlow sends for the avatar mode.
        val intent = Intent(context, AvatarBroadcastActivity::class.java).putExtra("use_live_commerce", false)
        val screen = Robolectric.buildActivity(AvatarBroadcastActivity::class.java, intent).setup().also { opened += it }
        val activity = screen.get()
        idle()
        assertEquals(LiveBroadcaster.MODE.AVATAR, activity.getBroadcastMode())

        waitFrames("the screen hands its avatar parameters to the renderer") { synchronized(ShadowNativeBridge.calls) { ShadowNativeBridge.calls.size >= 6 } }
        val defaults = AvatarParameters()
        val sent = synchronized(ShadowNativeBridge.calls) { ShadowNativeBridge.calls.toMap() }
        assertEquals(setOf("face", "smartphone", "animation", "depth", "heartbeat", "replacement"), sent.keys)
        assertEquals(defaults.heartbeat.toFloatArray().toList(), sent["heartbeat"])
        assertEquals(listOf(1f, 0f, 0f), sent["replacement"])

        // A new set of parameters reaches the renderer with only the config that changed.
        synchronized(ShadowNativeBridge.calls) { ShadowNativeBridge.calls.clear() }
        activity.viewModel.parametersFlow.value = defaults.copy(replacement = defaults.replacement.copy(closedMouthEnabled = true))
        waitFrames("the changed config reaches the renderer") { synchronized(ShadowNativeBridge.calls) { ShadowNativeBridge.calls.isNotEmpty() } }
        idle()
        assertEquals(listOf("replacement" to listOf(1f, 1f, 0f)), synchronized(ShadowNativeBridge.calls) { ShadowNativeBridge.calls.toList() })

        val stop = activity.binding.bottomController.binding.stopButton
        waitFrames("the screen is laid out") { stop.isLaidOut }
        assertNull(unseenControl(stop))
        assertEquals(listOf("Close"), shownTextBoxes(stop).map { it.first })
        stop.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun hubsAvatarLiveGoesOnAirFromItsStartControlAndBackEndsIt() {
        val userId = signUp(context, "google-token-avatar-live")
        // The hub's create panel slides in on vsyncs; the renderer's vsync loop starts with the avatar screen.
        ShadowChoreographer.setPaused(false)
        val started = startFromCreatePanel(context, opened, "Avatar live", AvatarBroadcastActivity::class.java, frames = true)
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(AvatarBroadcastActivity::class.java, started).setup().also { opened += it }.get()
        waitFrames("the screen loads its broadcaster") { activity.broadcastViewModel.user != null }

        // The start control opens the prepare form; its OK with a title puts the avatar live on air.
        waitFrames("the screen is laid out") { activity.binding.menuButton.isLaidOut }
        assertNull(unseenControl(activity.binding.menuButton))
        assertEquals(listOf("Go live"), shownTextBoxes(activity.binding.menuButton.parent as android.view.View).map { it.first })
        activity.binding.menuButton.performClick()
        waitFrames("the start control opens the prepare form") { activity.supportFragmentManager.findFragmentByTag("live_prepare_dialog") != null }
        startFromPrepareForm(activity, title = "Avatar night")
        waitFrames("the live starts on the server") { server.state.liveOf(userId) != null }
        assertEquals("Avatar night", server.state.liveOf(userId)!!.title)
        waitFrames("the screen goes on air") { activity.broadcastViewModel.isBroadcasting.value }

        // Back while on air asks first; its OK ends the live on the server and the finish dialog shows.
        activity.onBackPressedDispatcher.onBackPressed()
        val exit = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals("You are on air. Do you want to end the live?", dialogMessage(exit))
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFrames("the live ends on the server") { server.state.liveOf(userId) == null }
        waitFrames("the finish dialog shows") { activity.supportFragmentManager.findFragmentByTag("LiveFinishDialog")?.view != null }
        assertFalse(activity.isFinishing)
    }
}
