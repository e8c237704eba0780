package tv.quasalia.android

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Looper
import android.app.Activity
import android.net.Uri
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import tv.quasalia.api.StandIns
import tv.quasalia.media.Session
import tv.quasalia.media.importer.DecodingAudio
import tv.quasalia.service.ApiError
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.destroyOpened
import unnamed.AuthTokenStore

/**
 * The movie maker's importers and the broadcast selector, each opened by the intent its own start
 * builds, against the stand-in server. The app's FFmpeg importer is native (this host has no native media
 * library): it is instrumented and reads a file as 3 s of sound.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.media.importer.FFmpegImporter"], shadows = [ImporterScreensTest.ShadowFFmpegImporter::class])
class ImporterScreensTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        Session.reset()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The selector's start checks the device's H.264 encoder first.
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

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun tearDown() {
        destroyOpened(opened)
        Session.reset()
        server.stop()
        AuthTokenStore.current = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The FFmpeg importer without its native side: any file is 3 s of 44.1 kHz sound and no video. */
    @Implements(className = "tv.quasalia.media.importer.FFmpegImporter", isInAndroidSdk = false)
    class ShadowFFmpegImporter {
        @Implementation
        protected fun initialize(filePath: String, audioOnly: Boolean) = Unit

        @Implementation
        protected fun getAudioSampleCount(): Int = 3 * 44100

        @Implementation
        protected fun getVideoDuration(): Long = 0

        @Implementation
        protected fun getMetadata(key: String): String? = null

        @Implementation
        protected fun destroy() = Unit
    }

    @Test
    fun theMusicMenusDeviceImportOpensTheAudioImporter() {
        signUp(context, "importer-audio-token-1")
        val menu = Robolectric.buildActivity(MusicMenuActivity::class.java, MusicMenuActivity.createIntent(context)).setup().also { opened += it }.get()
        val menuRoot = menu.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup
        menuRoot.getChildAt(0).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        idle()
        val picker = shadowOf(menu).nextStartedActivityForResult
        assertEquals(8, picker.requestCode)

        val sound = java.io.File(context.cacheDir, "voice.m4a").apply { writeBytes(ByteArray(64)) }
        shadowOf(menu).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(sound)))
        idle()

        val started = shadowOf(menu).nextStartedActivityForResult
        assertEquals(AudioImporterActivity::class.java.name, started.intent.component!!.className)
        assertEquals(11, started.requestCode)
        assertEquals(false, started.intent.getBooleanExtra("is_dubbing", true))
        assertEquals(true, started.intent.getBooleanExtra("shift_enable", false))
        assertTrue(Session.getEditingAudio() is DecodingAudio)
        // The importer works on a copy in the temporary folder, which the editor clears after its export.
        val copy = (Session.getEditingAudio() as DecodingAudio).audioSource
        assertTrue(copy, tv.quasalia.util.FileUtils.isTemporaryFile(context, copy))
    }

    /** Runs the selector's start check (startIfSupported) from a host screen; the intent it hands on, or the failed call. */
    private fun startCheck(): Pair<Intent?, ApiError?> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var handed: Intent? = null
        var failed: ApiError? = null
        BroadcastSelectActivity.startIfSupported(host, object : BroadcastSelectActivity.UnsupportedDeviceListener {
            override fun onUnsupportedDevice() = fail("the encoder was refused")

            override fun onSuccess(host: FragmentActivity, intent: Intent) {
                handed = intent
            }

            override fun onFailure(error: ApiError?) {
                failed = error
            }
        })
        waitFor("the start check answers") { handed != null || failed != null }
        return handed to failed
    }

    @Test
    fun theSelectorsRadioPageStartsTheRadioBroadcast() {
        signUp(context, "importer-select-token-1")
        val intent = startCheck().first!!
        val selector = Robolectric.buildActivity(BroadcastSelectActivity::class.java, intent).setup().also { opened += it }.get()
        val pager = selector.findViewById<ViewPager>(R.id.selectorViewPager)!!
        assertEquals(2, pager.adapter!!.count)

        pager.currentItem = 1
        idle()
        val radioStart = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<Button>(R.id.broadcast_start_button)!! }
            .first { it.text == selector.getString(R.string.broadcast_mode_radio) }
        radioStart.performClick()
        idle()

        assertEquals(RadioBroadcastActivity::class.java.name, shadowOf(selector).nextStartedActivity.component!!.className)
    }

    @Test
    fun theSelectorsStartCheckFailsWithoutASession() {
        val (intent, error) = startCheck()
        assertEquals(null, intent)
        assertEquals(401, error!!.response!!.code)
    }
}
