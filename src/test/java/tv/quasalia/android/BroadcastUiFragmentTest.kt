package tv.quasalia.android

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startFromCreatePanel
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AppPreferences
import unnamed.AuthTokenStore

/**
 * The broadcast overlay (BroadcastUiFragment) over the radio broadcast opened from the hub's create
 * menu; its header's icon opens the broadcaster's page once the broadcast has loaded its broadcaster.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.media.recorder", "com.tencent.trtc", "com.tencent.liteav", "com.tencent.rtmp", "tv.quasalia.util.NativeByteBuffer"],
    shadows = [RadioBroadcastActivityTest.ShadowTrtcCloudImpl::class, RadioBroadcastActivityTest.ShadowNativeByteBuffer::class])
class BroadcastUiFragmentTest {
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

    @Test
    fun theOverlaysHeaderIconOpensTheBroadcastersPage() {
        val userId = signUp(context, "google-token-overlay")
        val started = startFromCreatePanel(context, opened, "Radio live", RadioBroadcastActivity::class.java)
        val activity = Robolectric.buildActivity(RadioBroadcastActivity::class.java, started).create().start().postCreate(null).resume()
            .also { opened += it }.get()
        idle()
        waitFor("the screen loads its broadcaster") { activity.broadcastViewModel.user != null }

        // No file of the program adds the overlay to a screen, so the test lays it over the broadcast itself.
        val overlay = BroadcastUiFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, overlay).commitNow()
        idle()
        while (shadowOf(activity).nextStartedActivity != null) Unit
        overlay.binding.liveHeaderView.binding.iconView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UserActivity::class.java.name, next?.component?.className)
        assertEquals(userId, UserActivity.getUserId(next))
    }
}
