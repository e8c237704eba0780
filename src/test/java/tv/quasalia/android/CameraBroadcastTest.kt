package tv.quasalia.android

import android.content.Context
import android.hardware.Camera
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Looper
import androidx.fragment.app.DialogFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaCodecList
import tv.quasalia.api.StandIns
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startFromCreatePanel
import tv.quasalia.testing.startFromPrepareForm
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.destroyOpened
import tv.quasalia.util.GiftResourceManager
import unnamed.ApiError
import unnamed.AppPreferences
import unnamed.AuthTokenStore
import tv.quasalia.testing.shownSpinnersAndErrors
import tv.quasalia.testing.shownTextBoxes
import tv.quasalia.testing.unseenControl

/**
 * The camera broadcast, opened from the hub's create menu (its live kind) as the user does: it
 * loads its broadcaster from the stand-in server, shows the Cawaii+ tutorial on its first resume,
 * and the prepare dialog's start starts the live on the stand-in. The TRTC SDK and the app's
 * native buffers are set up as in RadioBroadcastActivityTest; the camera producer's segmentation
 * model (TF Lite's native GPU and CPU engines) is not set up on this host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.media.recorder", "com.tencent.trtc", "com.tencent.liteav", "com.tencent.rtmp", "tv.quasalia.util.NativeByteBuffer",
    "tv.quasalia.util.imagesegmentation.HumanSegmentationManager"],
    shadows = [RadioBroadcastActivityTest.ShadowTrtcCloudImpl::class, RadioBroadcastActivityTest.ShadowNativeByteBuffer::class,
        CameraBroadcastTest.ShadowHumanSegmentationManager::class])
class CameraBroadcastTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
        // The device's cameras (the screen opens the front one).
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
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

    /** The person segmentation without its TF Lite model (this host has no native engine for it). */
    @Implements(className = "tv.quasalia.util.imagesegmentation.HumanSegmentationManager", isInAndroidSdk = false)
    class ShadowHumanSegmentationManager {
        @Implementation
        protected fun __constructor__(context: Context) = Unit

        @Implementation
        protected fun close() = Unit
    }

    @Test
    fun hubOpensTheCameraScreenWhichLoadsItsBroadcasterAndStartsTheLive() {
        val userId = signUp(context, "google-token-camera")
        val started = startFromCreatePanel(context, opened, "Camera live", LiveBroadcastActivity::class.java)
        val screen = Robolectric.buildActivity(LiveBroadcastActivity::class.java, started).create().start().postCreate(null).resume().visible().also { opened += it }
        val activity = screen.get()
        idle()
        assertEquals(LiveBroadcaster.MODE.LIVE, activity.broadcastViewModel.mode)
        // The first resume shows the Cawaii+ tutorial once; a tap closes it, and the next resume shows the
        // virtual theme tutorial in its place, once too.
        fun tutorial(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
        tutorial("CawaiiPlusTutorialDialog")!!.requireView().performClick()
        idle()
        screen.pause().resume()
        idle()
        assertEquals(null, tutorial("CawaiiPlusTutorialDialog"))
        tutorial("VirtualThemeTutorialDialog")!!.requireView().performClick()
        idle()
        screen.pause().resume()
        idle()
        assertEquals(listOf(null, null), listOf(tutorial("CawaiiPlusTutorialDialog"), tutorial("VirtualThemeTutorialDialog")))

        waitFor("the screen loads its broadcaster") { activity.broadcastViewModel.user != null }
        assertEquals(userId, activity.broadcastViewModel.user!!.id)

        // Without a network the start control says so and starts nothing.
        val connectivity = shadowOf(context.getSystemService(android.net.ConnectivityManager::class.java))
        val network = context.getSystemService(android.net.ConnectivityManager::class.java)!!.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        waitFor("the start control's art loads") { activity.binding.bottomController.binding.filterAnimationView.composition != null }
        assertNull(unseenControl(activity.channelBinding.beautyButton))
        assertEquals(listOf("Go live"), shownTextBoxes(activity.channelBinding.beautyButton.parent as android.view.View).map { it.first })
        activity.channelBinding.beautyButton.performClick()
        idle()
        assertEquals("Could not connect to the network.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("live_prepare_dialog"))
        connectivity.setActiveNetworkInfo(network)

        // The screen's start control opens the prepare form; the title typed in its title field goes with its OK, which starts the live.
        activity.channelBinding.beautyButton.performClick()
        idle()
        startFromPrepareForm(activity, title = "Morning walk")
        waitFor("the live starts on the stand-in") { server.state.liveOf(userId) != null && activity.broadcastViewModel.isBroadcasting.value }
        assertEquals("Morning walk", server.state.liveOf(userId)!!.title)
        // On air, with no battle and no program guide: no spinner over the camera picture.
        assertEquals(emptyList<String>(), shownSpinnersAndErrors(activity.findViewById(android.R.id.content)!!))

        // A viewer's three hearts fall on the screen: the view model's gift dispatcher, attached on create to the
        // screen's physics controller, hands them on as one sprite of the heart's image carrying the three.
        server.state.addResourcePatch(1, mapOf(
            "index.json" to """{"resources":[{"id":7,"file":"gift/7.json"}]}""",
            "gift/7.json" to """{"type":2,"log_name":"heart","preview":"gift/7.png","sprites":["gift/7_1.png"]}""",
            "gift/7_1.png" to "heart",
        ).mapValues { it.value.toByteArray() })
        var loaded: String? = null
        GiftResourceManager.getInstance().updateResource(object : GiftResourceManager.Listener {
            override fun onUpdateSuccess() { loaded = "success" }
            override fun onUpdateError(error: ApiError?) { loaded = "error $error" }
            override fun onNotEnoughStorage() { loaded = "storage" }
        })
        waitFor("the gift resources are not loaded") { loaded != null }
        assertEquals("success", loaded)
        val live = server.state.liveOf(userId)!!
        val viewer = server.state.createUser("Ren")
        val socket = OkHttpClient().newWebSocket(Request.Builder().url("ws://localhost:${server.state.chatPort}/live/${live.id}/chat")
            .header("Authorization", "Bearer ${server.state.newSession(viewer)}").build(), object : WebSocketListener() {})
        try {
            waitFor("the viewer is not in the room") { live.viewers.contains(viewer.id) }
            socket.send(JSONObject().put("kind", 46).put("resource_id", 7).put("count", 3).toString())
            val gifts = activity.physicsController.gifts
            waitFor("no gift falls") { synchronized(gifts) { gifts.isNotEmpty() } }
            val sprite = synchronized(gifts) { gifts.first() }
            assertEquals(3, sprite.count)
            assertEquals(true, sprite.bitmap != null)
        } finally {
            socket.cancel()
        }
    }

    @Test
    fun theTrtcRoomListenerMarksAPoorNetworkAndStopsTheLiveWhenTheConnectionStaysLost() {
        signUp(context, "google-token-camera-trtc")
        val started = startFromCreatePanel(context, opened, "Camera live", LiveBroadcastActivity::class.java)
        val activity = Robolectric.buildActivity(LiveBroadcastActivity::class.java, started).create().start().postCreate(null).resume()
            .also { opened += it }.get()
        idle()
        // The screen's TRTC repository set its room listener on the SDK's cloud; the SDK reports to it.
        val listener = RadioBroadcastActivityTest.ShadowTrtcCloudImpl.roomListener!!
        listener.onNetworkQuality(com.tencent.trtc.TRTCCloudDef.TRTCQuality().apply { quality = 5 }, ArrayList())
        assertEquals(true, activity.broadcastViewModel.poorNetwork.value)
        listener.onNetworkQuality(com.tencent.trtc.TRTCCloudDef.TRTCQuality().apply { quality = 2 }, ArrayList())
        assertEquals(false, activity.broadcastViewModel.poorNetwork.value)

        // A lost connection that recovers changes nothing; one that stays lost stops the live here and says so.
        listener.onConnectionLost()
        listener.onConnectionRecovery()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31))
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        listener.onConnectionLost()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31))
        assertEquals(activity.getString(R.string.broadcast_interrupted_message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
