package tv.quasalia.android

import android.app.Activity
import android.content.Context
import android.media.MediaFormat
import android.graphics.SurfaceTexture
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.descendants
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
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import tv.quasalia.testing.tapShownMenuItem
import tv.quasalia.api.StandIns
import tv.quasalia.media.Session
import tv.quasalia.media.importer.DecodingMovie
import tv.quasalia.media.player.ExoTextureVideoView
import tv.quasalia.media.player.RawAudioPlayer
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

/**
 * The movie importer, opened by the intent its starter (the material import screen's liked
 * movie) builds. The app's FFmpeg importer is native (this host has no native media
 * library): it is instrumented and reads any file as 3 s of sound; the picked movie is one
 * H.264 sample registered with Robolectric's MediaExtractor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.media.importer.FFmpegImporter"], shadows = [ImporterScreensTest.ShadowFFmpegImporter::class])
class ImporterScreens2Test {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        Session.reset()
        ShadowMediaExtractor.reset()
    }

    @After
    fun tearDown() {
        Session.reset()
        ShadowMediaExtractor.reset()
        server.stop()
    }

    private fun pickedFile(name: String) = File(context.cacheDir, name).apply { writeBytes(ByteArray(64)) }

    private fun completeOn(activity: MovieImporterActivity) {
        tapShownMenuItem(activity, R.id.action_menu_complete)
    }

    @Test
    fun thePickedMovieIsCopiedIntoTheSession() {
        val movie = pickedFile("picked.mp4")
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(movie.absolutePath),
            MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 480, 480), ByteArray(32) { it.toByte() })
        val activity = Robolectric.buildActivity(MovieImporterActivity::class.java, MovieImporterActivity.createIntent(context, movie.absolutePath)).setup().get()

        completeOn(activity)
        waitFor("the export closes the importer") { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val imported = Session.getMovies().single() as DecodingMovie
        assertEquals(movie.absolutePath, imported.originalSource)
        assertTrue(File(imported.videoSource).exists())
    }

    @Test
    fun thePreviewPlayerIsReleasedOnTheMainThreadWhenTheExportStarts() {
        val movie = pickedFile("held.mp4")
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(movie.absolutePath),
            MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 480, 480), ByteArray(32) { it.toByte() })
        val screen = Robolectric.buildActivity(MovieImporterActivity::class.java, MovieImporterActivity.createIntent(context, movie.absolutePath)).setup()
        val activity = screen.get()
        // The export's thread is held, so only what the tap did on the main thread has happened.
        val hold = CountDownLatch(1)
        (MovieImporterActivity::class.java.getDeclaredField("executor").apply { isAccessible = true }.get(activity) as Executor).execute { hold.await() }

        completeOn(activity)
        val preview = (activity.window.decorView as ViewGroup).descendants.filterIsInstance<ExoTextureVideoView>().single()
        assertNull(preview.exoMediaPlayer)

        hold.countDown()
        waitFor("the export closes the importer") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        screen.pause().stop().destroy()
    }

    @Test
    fun theWholeRangeOfAMovieOverAHalfHourIsKept() {
        val movie = pickedFile("long.mp4")
        val source = DataSource.toDataSource(movie.absolutePath)
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 480, 480), ByteArray(32) { it.toByte() })
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "2400000")
        val screen = Robolectric.buildActivity(MovieImporterActivity::class.java, MovieImporterActivity.createIntent(context, movie.absolutePath)).setup()
        val activity = screen.get()

        completeOn(activity)
        waitFor("the export closes the importer") { activity.isFinishing }
        // 40 minutes: the range's end in µs is past Int.
        assertEquals(2_400_000_000L, (Session.getMovies().single() as DecodingMovie).durationStop)
        screen.pause().stop().destroy()
    }

    @Test
    fun theMixedAudioPausesWithTheScreen() {
        val screen = Robolectric.buildActivity(MovieImporterActivity::class.java, MovieImporterActivity.createIntent(context, pickedFile("away.mp4").absolutePath)).setup()
        // The chapter's mixed audio (native mixing here) stands in as a player that is playing.
        val audio = object : RawAudioPlayer() { var on = true; override fun play() { on = true }; override fun pause() { on = false }; override fun isPlaying() = on }
        MovieImporterActivity::class.java.getDeclaredField("audioPlayer").apply { isAccessible = true }.set(screen.get(), audio)
        screen.pause()
        assertFalse(audio.isPlaying)
        screen.stop().destroy()
    }

    @Test
    fun aPlayerErrorEndsThePreviewsPlayback() {
        var completed = false
        val view = ExoTextureVideoView(context)
        view.setListener(object : com.player.widget.MediaPlayerView.Listener {
            override fun onPrepared() = Unit
            override fun onCompletion() { completed = true }
            override fun onVideoSizeChanged(width: Int, height: Int) = Unit
        })
        view.setDataSource(pickedFile("broken.mp4").absolutePath)
        shadowOf(Looper.getMainLooper()).idle()
        view.onSurfaceTextureAvailable(SurfaceTexture(0), 1, 1)
        view.play()
        assertTrue(view.isPlaying())
        (ExoTextureVideoView::class.java.getDeclaredField("playerListener").apply { isAccessible = true }.get(view) as com.google.android.exoplayer.ExoPlayer.Listener)
            .onPlayerError(com.google.android.exoplayer.ExoPlaybackException("decoder"))
        assertFalse(view.isPlaying())
        assertTrue(completed)
        view.release()
    }
}
