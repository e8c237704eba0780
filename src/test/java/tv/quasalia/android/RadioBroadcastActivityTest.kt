package tv.quasalia.android

import android.content.Context
import android.content.DialogInterface
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Looper
import androidx.fragment.app.DialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodecList
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.dialogMessage
import tv.quasalia.testing.route
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startFromCreatePanel
import tv.quasalia.testing.startFromPrepareForm
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.shownTextBoxes
import tv.quasalia.testing.unseenControl
import tv.quasalia.testing.viewTexts
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.destroyOpened
import unnamed.AppPreferences
import unnamed.AuthTokenStore

/**
 * The radio broadcast, opened from the hub's create menu as the user does: it loads its
 * broadcaster from the stand-in server (its prepare state), and the prepare dialog's start sends
 * the live start to the stand-in. Its image button opens the photo picker only while off air.
 *
 * As in MirroringBroadcastActivityTest, the recorder package is instrumented so the audio dubber's
 * native calls do nothing on this host; so is the TRTC SDK, whose engine (native) is not set up:
 * its cloud is made without it, and the app's native direct buffers are the JVM's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.media.recorder", "com.tencent.trtc", "com.tencent.liteav", "com.tencent.rtmp", "tv.quasalia.util.NativeByteBuffer"],
    shadows = [RadioBroadcastActivityTest.ShadowTrtcCloudImpl::class, RadioBroadcastActivityTest.ShadowNativeByteBuffer::class])
class RadioBroadcastActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
        // The hub checks the device's H.264 encoder before it starts a broadcast.
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("fake.avc.encoder").setIsEncoder(true).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                    .setIsEncoder(true)
                    .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply {
                        profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
                        level = MediaCodecInfo.CodecProfileLevel.AVCLevel51
                    }))
                    .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface))
                    .build()
            ).build()
        )
    }

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The TRTC cloud without its native engine (this host has none). */
    @Implements(className = "com.tencent.liteav.trtc.impl.TRTCCloudImpl", isInAndroidSdk = false)
    class ShadowTrtcCloudImpl {
        @Implementation
        protected fun __constructor__(context: Context) = Unit

        /** The room listener the app sets: a test reports the room's events to it as the SDK would. */
        @Implementation
        protected fun setListener(listener: com.tencent.trtc.TRTCCloudListener?) {
            roomListener = listener
        }

        companion object {
            var roomListener: com.tencent.trtc.TRTCCloudListener? = null
        }
    }

    /** The app's native direct buffer as a JVM direct buffer (this host has no native media library). */
    @Implements(className = "tv.quasalia.util.NativeByteBuffer", isInAndroidSdk = false)
    class ShadowNativeByteBuffer {
        companion object {
            @JvmStatic
            @Implementation
            fun allocateDirectImpl(size: Int): java.nio.ByteBuffer = java.nio.ByteBuffer.allocateDirect(size)
        }
    }

    @Test
    fun hubOpensTheRadioScreenWhichLoadsItsBroadcasterAndStartsTheLive() {
        val userId = signUp(context, "google-token-radio")
        val started = startFromCreatePanel(context, opened, "Radio live", RadioBroadcastActivity::class.java)
        // With the system's animations off, the screen says the gifts won't move.
        android.provider.Settings.Global.putFloat(context.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val activity = Robolectric.buildActivity(RadioBroadcastActivity::class.java, started).create().start().postCreate(null).resume().visible()
            .also { opened += it }.get()
        // The broadcast SDK's native library can't load on this host: the screen says so.
        val messages = ShadowDialog.getShownDialogs().filter { it.findViewById<android.view.View>(android.R.id.message) != null }.map(::dialogMessage)
        assertTrue(messages.toString(), "Live broadcasting can't be set up on this device." in messages)
        idle()
        val shown = viewTexts(activity.window.decorView)
        assertTrue(shown.toString(), "Animations are off, so gifts won't move: turn off Remove animations in the accessibility settings." in shown)

        waitFor("the screen loads its broadcaster") { activity.broadcastViewModel.user != null }
        assertEquals(userId, activity.broadcastViewModel.user!!.id)

        // The screen's start control opens the prepare form; the title typed in its title field goes with its OK, which starts the live.
        assertFalse(activity.binding.bottomController.binding.filterAnimationView.isShown)
        assertNull(unseenControl(activity.binding.menuButton))
        assertEquals(listOf("Go live"), shownTextBoxes(activity.binding.menuButton.parent as android.view.View).map { it.first })
        activity.binding.menuButton.performClick()
        idle()
        assertTrue(activity.broadcastViewModel.isPrepareDialogShowing.value == true)
        startFromPrepareForm(activity, title = "Night radio")
        assertFalse(activity.broadcastViewModel.isPrepareDialogShowing.value)

        val deadline = System.currentTimeMillis() + 30_000
        while (server.state.liveOf(userId) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
        }
        assertNotNull(server.state.liveOf(userId))
        assertEquals("Night radio", server.state.liveOf(userId)!!.title)
        waitFor("the screen goes on air") { activity.broadcastViewModel.isBroadcasting.value }
        // A viewer opening the live sees that title; then the broadcaster signs in again.
        signUp(context, "google-token-radio-viewer")
        val viewer = Robolectric.buildActivity(LiveActivitySub::class.java, route("https://streaming.example/u/$userId/live")).setup()
            .also { opened += it }.get()
        waitFor("the viewer shows the title") { viewer.binding.title.text.toString() == "Night radio" }
        assertEquals(userId, signUp(context, "google-token-radio"))

        // Back while on air asks first; its OK ends the live on the server, and the screen stays for
        // the live's finish dialog, whose Close closes it.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val exit = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals("You are on air. Do you want to end the live?", dialogMessage(exit))
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the live ends on the server") { server.state.liveOf(userId) == null }
        waitFor("no finish dialog") { activity.supportFragmentManager.findFragmentByTag("LiveFinishDialog")?.view != null }
        assertFalse(activity.isFinishing)
        val finish = activity.supportFragmentManager.findFragmentByTag("LiveFinishDialog")!!.requireView() as android.view.ViewGroup
        assertEquals(listOf("${server.state.user(userId).name}'s broadcast ended (0 min)", "Close"), viewTexts(finish).take(2))
        finish.getChildAt(1).performClick()
        assertTrue(activity.isFinishing)
    }
}
