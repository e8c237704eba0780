package tv.quasalia.android

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaCodecList
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startFromCreatePanel
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.viewTexts
import tv.quasalia.testing.waitFor
import unnamed.AppPreferences
import unnamed.AuthTokenStore
import unnamed.LiveEndDialogFragment
import unnamed.TitleBgBinding

/** Dialogs and views in the build reached the way the app shows them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScreenJoins2Test {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
    }

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The radio screen as the hub's create menu opens it, its live started from the prepare dialog (as RadioBroadcastActivityTest does). */
    private lateinit var radio: ActivityController<RadioBroadcastActivity>

    private fun startRadioLive(userId: Long): RadioBroadcastActivity {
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
        val started = startFromCreatePanel(context, opened, "Radio live", RadioBroadcastActivity::class.java)
        radio = Robolectric.buildActivity(RadioBroadcastActivity::class.java, started).create().start().postCreate(null).resume()
        val activity = radio.get()
        waitFor("the screen loads its broadcaster") { activity.broadcastViewModel.user != null }
        activity.binding.menuButton.performClick()
        idle()
        tv.quasalia.testing.startFromPrepareForm(activity)
        waitFor("the live did not start") { server.state.liveOf(userId) != null && activity.broadcastViewModel.isBroadcasting.value }
        return activity
    }

    @Test
    @Config(instrumentedPackages = ["tv.quasalia.media.recorder", "com.tencent.trtc", "com.tencent.liteav", "com.tencent.rtmp", "tv.quasalia.util.NativeByteBuffer"],
        shadows = [RadioBroadcastActivityTest.ShadowTrtcCloudImpl::class, RadioBroadcastActivityTest.ShadowNativeByteBuffer::class])
    fun endingALiveShowsTheCoinBackTheServerGrants() {
        val userId = signUp(context, "google-token-coinback")
        val activity = startRadioLive(userId)
        server.state.user(userId).coinBack = 1200
        val freeCoins = server.state.user(userId).freeCoin

        // Back while on air asks first; its OK ends the live at the stand-in (/v2/live/end).
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        ShadowAlertDialog.getLatestAlertDialog().let { it as AlertDialog }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the live did not end at the stand-in") { server.state.liveOf(userId) == null || server.state.liveOf(userId)!!.endedAt != 0L }
        waitFor("the coin-back dialog did not show") {
            (activity.supportFragmentManager.findFragmentByTag("CoinBackBonusDialog") as? LiveEndDialogFragment)?.view != null
        }
        val dialog = activity.supportFragmentManager.findFragmentByTag("CoinBackBonusDialog") as LiveEndDialogFragment
        val binding = androidx.databinding.DataBindingUtil.getBinding<TitleBgBinding>(dialog.requireView())!!
        binding.executePendingBindings()
        assertEquals("%,d".format(1200), binding.titleView.text.toString())
        assertEquals(freeCoins + 1200, server.state.user(userId).freeCoin)

        // Tapping its background closes it.
        binding.bgView.performClick()
        waitFor("the coin-back dialog did not close") { activity.supportFragmentManager.findFragmentByTag("CoinBackBonusDialog") == null }
        radio.pause().stop().destroy() // its room socket would reconnect into later tests

        // The coin screen's free coins' history (GET /v2/coins/free) lists the grant beside the total it makes.
        val me = server.state.user(userId)
        val coins = Robolectric.buildActivity(CoinActivity::class.java, Intent(context, CoinActivity::class.java)
            .putExtra("user", tv.quasalia.service.data.User(server.state.userJson(me, me)))).setup()
        (coins.get().binding.viewPager as androidx.viewpager2.widget.ViewPager2).currentItem = 1
        waitFor("the free coins' history does not list the coin-back") {
            coins.get().window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            coins.get().supportFragmentManager.fragments.filterIsInstance<unnamed.CoinHistoryListFragment>()
                .any { it.view?.let(::viewTexts)?.contains("coin_back: 1200") == true }
        }
        coins.pause().stop().destroy()
    }
}
