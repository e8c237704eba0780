package tv.quasalia.android

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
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
import tv.quasalia.media.facesetting.ColorFilter
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startFromCreatePanel
import tv.quasalia.testing.startManifestProvider
import unnamed.AppPreferences
import unnamed.AuthTokenStore
import unnamed.BeautySettingsViewModel
import unnamed.ColorFilterFragment

/** The broadcast screen's filter panel: its colour filter page, where a tapped filter becomes the broadcaster's (kept for later lives). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.media.recorder", "com.tencent.trtc", "com.tencent.liteav", "com.tencent.rtmp", "tv.quasalia.util.NativeByteBuffer"],
    shadows = [RadioBroadcastActivityTest.ShadowTrtcCloudImpl::class, RadioBroadcastActivityTest.ShadowNativeByteBuffer::class])
class ColorFilterPanelTest {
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
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("fake.avc.encoder").setIsEncoder(true).setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080)).setIsEncoder(true)
                .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply {
                    profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
                    level = MediaCodecInfo.CodecProfileLevel.AVCLevel51
                }))
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)).build()
        ).build())
    }

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
        idle()
    }

    @Test
    fun aTappedColourFilterBecomesTheBroadcastersFilter() {
        signUp(context, "google-token-filter")
        val started = startFromCreatePanel(context, opened, "Radio live", RadioBroadcastActivity::class.java)
        val activity = Robolectric.buildActivity(RadioBroadcastActivity::class.java, started).create().start().postCreate(null).resume().visible()
            .also { opened += it }.get()
        idle()

        // The panel's pager makes its pages once laid out in the window; the colour filter's is ColorFilterFragment.
        val panel = activity.supportFragmentManager.findFragmentById(R.id.filterFragment) as FilterSettingFragment
        layOut(panel.requireView())
        val page = panel.childFragmentManager.fragments.filterIsInstance<ColorFilterFragment>().single()
        val filters = page.binding.colorFilterView
        layOut(filters)
        assertEquals(ColorFilter.values().size, filters.adapter!!.itemCount)
        filters.findViewHolderForAdapterPosition(ColorFilter.NATURAL.ordinal)!!.itemView.performClick()
        idle()

        val beauty = ViewModelProvider(activity)[BeautySettingsViewModel::class.java]
        assertEquals(ColorFilter.NATURAL, beauty.selectedColorFilterLive.value)
        assertEquals("NATURAL", AppPreferences.getInstance(context).prefs.getString("live_selected_color_filter_v2", null))
    }
}
