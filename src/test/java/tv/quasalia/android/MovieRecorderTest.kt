package tv.quasalia.android

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCamera
import tv.quasalia.android.databinding.ActivityMovieEditor2Binding
import tv.quasalia.android.databinding.ActivityMovieRecorder2Binding
import tv.quasalia.api.StandIns
import tv.quasalia.media.Session
import tv.quasalia.media.base.Timebase
import tv.quasalia.media.exporter.AudioPacket
import tv.quasalia.media.exporter.VideoPacket
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.unseenControl
import tv.quasalia.util.MediaCodecUtils
import unnamed.AuthTokenStore
import java.io.File
import java.nio.ByteBuffer
import java.nio.ShortBuffer

/**
 * The movie recorder (MovieRecorder2Activity) as the editor opens it: the editor's record button (one
 * back camera) starts it by its builder, at the quality of its GPU benchmark (on Robolectric's EGL, well over 90
 * frames a second: 720); it opens the camera (Robolectric's
 * shadow) and previews through the GL pipeline (Robolectric's EGL; GL calls draw nothing). The frames the
 * camera's texture signals while recording are encoded (the OpenH264 path) with the microphone's sound,
 * muxed and imported into the session, and the recorder's RESULT_OK makes the clip the editor's. The
 * app's native encoders, muxer and importer are instrumented; their shadows pass packets through, and
 * the muxed file holds the video packet count, which the importer reads back as the clip's length.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.media.encoder.OpenH264Encoder", "tv.quasalia.media.encoder.FFmpegAudioEncoder",
    "tv.quasalia.media.exporter.FFmpegMuxer", "tv.quasalia.media.importer.FFmpegImporter", "tv.quasalia.util.NativeByteBuffer", "tv.quasalia.media.base.ImageConverter",
    "tv.quasalia.media.player.RawVideoDrawer", "tv.quasalia.media.base.AudioMixer"],
    shadows = [MovieRecorderTest.ShadowCameraTexture::class, MovieRecorderTest.ShadowOpenH264Encoder::class,
        MovieRecorderTest.ShadowFFmpegAudioEncoder::class, MovieRecorderTest.ShadowMuxing::class, MovieRecorderTest.ShadowImporter::class,
        RadioBroadcastActivityTest.ShadowNativeByteBuffer::class, MovieEditorTest.ShadowRawVideoDrawer::class, MovieEditorTest.ShadowAudioMixer::class])
class MovieRecorderTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val controllers = ArrayList<ActivityController<*>>()

    /** The camera's texture: the listener it is given gets the camera's frames (on the main thread, as SurfaceTexture's). */
    @Implements(SurfaceTexture::class)
    class ShadowCameraTexture {
        @field:RealObject
        private lateinit var texture: SurfaceTexture

        @Implementation
        protected fun setOnFrameAvailableListener(listener: SurfaceTexture.OnFrameAvailableListener?) {
            frame = { listener?.onFrameAvailable(texture) }
        }

        companion object {
            @Volatile
            var frame: (() -> Unit)? = null
        }
    }

    @Implements(className = "tv.quasalia.media.encoder.OpenH264Encoder", isInAndroidSdk = false)
    class ShadowOpenH264Encoder {
        @Implementation
        protected fun encode(frame: ByteBuffer, pts: Long) = VideoPacket(ByteBuffer.allocateDirect(16), pts, pts, 1)

        @Implementation
        protected fun getExtraData() = byteArrayOf(0, 0, 0, 1)
    }

    @Implements(className = "tv.quasalia.media.encoder.FFmpegAudioEncoder", isInAndroidSdk = false)
    class ShadowFFmpegAudioEncoder {
        @Implementation
        protected fun encode(frame: ShortBuffer, frameSize: Int) = AudioPacket(ByteBuffer.allocateDirect(frameSize * 2))

        @Implementation
        protected fun getExtraData() = byteArrayOf(0x12, 0x10)
    }

    @Implements(className = "tv.quasalia.media.exporter.FFmpegMuxer\$Muxing", isInAndroidSdk = false)
    class ShadowMuxing {
        private var path = ""
        private var videoPackets = 0

        @Implementation
        protected fun initialize(outputPath: String) {
            path = outputPath
        }

        @Implementation
        protected fun addVideoPacket(packet: ByteBuffer, pts: Long, dts: Long, keyframe: Int) {
            videoPackets++
        }

        @Implementation
        protected fun destroy() = File(path).writeText("$videoPackets")
    }

    /** The importer of the muxed file: its video packets at 30 fps, with as long a sound. */
    @Implements(className = "tv.quasalia.media.importer.FFmpegImporter", isInAndroidSdk = false)
    class ShadowImporter {
        private var frames = 0L

        @Implementation
        protected fun initialize(filePath: String, audioOnly: Boolean) {
            frames = File(filePath).readText().toLong()
        }

        @Implementation
        protected fun getAudioSampleCount(): Int = (frames * 44100 / 30).toInt()

        @Implementation
        protected fun getVideoDuration(): Long = Timebase.getDurationFromMicroseconds(frames * 1_000_000 / 30)

        @Implementation
        protected fun getMetadata(key: String): String? = null
    }

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
        Session.reset()
        ShadowCameraTexture.frame = null
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // The device's MediaCodec trial answered no: the recorder takes the OpenH264 path.
        MediaCodecUtils::class.java.getDeclaredField("mediaCodecTested").apply { isAccessible = true }.setBoolean(null, true)
        MediaCodecUtils::class.java.getDeclaredField("mediaCodecUsable").apply { isAccessible = true }.setBoolean(null, false)
    }

    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        ShadowCamera.clearCameraInfo()
        Session.reset()
        server.stop()
        AuthTokenStore.current = null
    }

    private fun <T : Activity> binding(activity: T) =
        DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    @Test
    fun theEditorOpensTheRecorderWhoseClipComesBackAsTheEditorsNewClip() {
        signUp(context, "recorder-token-1")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val editor = Robolectric.buildActivity(MovieEditor2Activity::class.java, MovieEditor2Activity.createIntent(host)).setup()
            .also { controllers.add(it) }.get()
        val editorBinding = binding(editor) as ActivityMovieEditor2Binding

        assertNull(unseenControl(editorBinding.buttonRecord))
        editorBinding.buttonRecord.performClick()
        waitFor("the editor did not start the recorder") { shadowOf(editor).peekNextStartedActivityForResult() != null }
        val started = shadowOf(editor).nextStartedActivityForResult
        val expected = MovieRecorder2Activity.newIntent(editor, 0L, Camera.CameraInfo.CAMERA_FACING_BACK, 720)
        assertEquals(2, started.requestCode)
        assertEquals(MovieRecorder2Activity::class.java.name, started.intent.component!!.className)
        expected.extras!!.keySet().forEach { assertEquals(expected.extras!!.get(it), started.intent.extras!!.get(it)) }

        val recorder = Robolectric.buildActivity(MovieRecorder2Activity::class.java, started.intent).setup()
            .also { controllers.add(it) }.get()
        val recorderBinding = binding(recorder) as ActivityMovieRecorder2Binding
        waitFor("the camera gave no preview") { ShadowCameraTexture.frame != null && ShadowCamera.getLastOpenedCameraId() == 0 }

        val idleArt = listOf(recorderBinding.recordButton, recorderBinding.cameraTimerButton).map { it.drawable.current }
        recorderBinding.recordButton.performClick()
        // Recording: the record button shows it, the timer (now disabled) shows it is off.
        assertNotSame(idleArt[0], recorderBinding.recordButton.drawable.current)
        assertNotSame(idleArt[1], recorderBinding.cameraTimerButton.drawable.current)
        // Frames every 70 ms (under the OpenH264 path's 18 fps) until the time counter has moved, and ten more.
        val frame = { ShadowCameraTexture.frame!!(); Thread.sleep(70) }
        waitFor("the recording took no frames") { frame(); recorderBinding.recordTimeCounter.text.toString() != "00:00.00" }
        repeat(10) { frame() }
        recorderBinding.recordButton.performClick()
        waitFor("the recorder did not finish") { recorder.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(recorder).resultCode)
        assertEquals(1, Session.getCount())
        assertTrue(Session.getDurationMillis() > 0)
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, editorBinding.chapterList.chapterCount)
    }

    /** Stopping before the camera gave a frame saves nothing, so the recorder closes without RESULT_OK. */
    @Test
    fun aRecordingWithNoFramesClosesWithoutAClip() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val recorder = Robolectric.buildActivity(MovieRecorder2Activity::class.java,
            MovieRecorder2Activity.newIntent(host, 0L, Camera.CameraInfo.CAMERA_FACING_BACK, 720)).setup().also { controllers.add(it) }.get()
        val recordButton = (binding(recorder) as ActivityMovieRecorder2Binding).recordButton
        waitFor("the camera gave no preview") { ShadowCameraTexture.frame != null }
        recordButton.performClick()
        recordButton.performClick()
        waitFor("the recorder did not finish") { recorder.isFinishing }

        assertEquals(Activity.RESULT_CANCELED, shadowOf(recorder).resultCode)
        assertEquals(0, Session.getCount())
    }

    /** The toolbar's up button (onSupportNavigateUp) closes the recorder when nothing is being recorded, as back does. */
    @Test
    fun theToolbarsUpButtonClosesTheIdleRecorder() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val recorder = Robolectric.buildActivity(MovieRecorder2Activity::class.java,
            MovieRecorder2Activity.newIntent(host, 0L, Camera.CameraInfo.CAMERA_FACING_BACK, 720)).setup().also { controllers.add(it) }.get()
        val toolbar = (binding(recorder) as ActivityMovieRecorder2Binding).toolbar
        val up = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<android.widget.ImageButton>().singleOrNull()
        assertTrue("the recorder's toolbar has no up button", up != null)
        up!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("up did not close the idle recorder", recorder.isFinishing)
    }
}
