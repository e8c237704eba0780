package tv.quasalia.android

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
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
import tv.quasalia.stub.server.BattleRoutes
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.nodeWithText
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startFromCreatePanel
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.waitFrames
import unnamed.AppPreferences
import unnamed.AuthTokenStore
import unnamed.NoticeListFragment

/**
 * A battle invitation answered on the radio broadcast (opened from the hub as the user does): the
 * invitation sheet's Accept reaches the screen's fragment result (BundleCallbacks kind 4), which sends
 * the accept to the stand-in. Set up as RadioBroadcastActivityTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.media.recorder", "com.tencent.trtc", "com.tencent.liteav", "com.tencent.rtmp", "tv.quasalia.util.NativeByteBuffer"],
    shadows = [RadioBroadcastActivityTest.ShadowTrtcCloudImpl::class, RadioBroadcastActivityTest.ShadowNativeByteBuffer::class])
class BattleInvitationAnswerTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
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

    @Test
    fun acceptOnTheInvitationSheetSendsTheAcceptToTheServer() {
        val userId = signUp(context, "google-token-battle")
        val started = startFromCreatePanel(context, opened, "Radio live", RadioBroadcastActivity::class.java)
        val activity = Robolectric.buildActivity(RadioBroadcastActivity::class.java, started).create().start().postCreate(null).resume()
            .also { opened += it }.get()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = NoticeListFragment()
        sheet.show(activity.supportFragmentManager, "battle_invitation")
        val accept = context.getString(R.string.live_battle_invitation_accept)
        var node: SemanticsNode? = null
        waitFrames("the sheet offers $accept") {
            val root = sheet.dialog?.window?.decorView?.let(::findComposeRoot)
            root?.measureAndLayoutForTest()
            node = root?.let { nodeWithText(it, accept) }
            node != null
        }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFrames("the sheet closes") { !sheet.isAdded }
        waitFor("the accept reaches the server") { BattleRoutes.invitation(server, userId) != null }
        assertEquals("accepted", BattleRoutes.invitation(server, userId))
    }
}
