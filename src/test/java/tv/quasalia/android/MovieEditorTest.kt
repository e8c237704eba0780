package tv.quasalia.android

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog
import tv.quasalia.api.StandIns
import tv.quasalia.android.databinding.ActivityAudioImporterBinding
import tv.quasalia.android.databinding.ActivityMovieEditor2Binding
import tv.quasalia.media.Session
import tv.quasalia.media.frame.flow.RawMovieOutputCombiner
import tv.quasalia.media.frame.store.ImageRawVideo
import tv.quasalia.media.frame.store.MemoryRawAudio
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.dialogMessage
import tv.quasalia.testing.signUp
import tv.quasalia.testing.tapShownMenuItem
import tv.quasalia.testing.waitFor
import tv.quasalia.widget.ViewAudioAdjustmentToolbar
import unnamed.AuthTokenStore

/**
 * The movie editor (MovieEditor2Activity, by its own createIntent) against the stand-in server: it
 * opens on the session's clips, and the cover screen's answer hands the movie on to the publish
 * screen with the extras of MoviePublishActivity's own builder. The player's drawer and the frame
 * buffers and the audio mixer are native (this host has no native media library): they are instrumented, and
 * draw and mix nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.media.player.RawVideoDrawer", "tv.quasalia.media.base.AudioMixer", "tv.quasalia.util.NativeByteBuffer"],
    shadows = [MovieEditorTest.ShadowRawVideoDrawer::class, MovieEditorTest.ShadowAudioMixer::class, RadioBroadcastActivityTest.ShadowNativeByteBuffer::class])
class MovieEditorTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private var controller: ActivityController<MovieEditor2Activity>? = null

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
        Session.reset()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        controller?.destroy()
        Session.reset()
        server.stop()
        AuthTokenStore.current = null
    }

    @Implements(className = "tv.quasalia.media.player.RawVideoDrawer", isInAndroidSdk = false)
    class ShadowRawVideoDrawer {
        @Implementation
        protected fun initialize() = Unit

        @Implementation
        protected fun drawBuffer(rawBuffer: java.nio.ByteBuffer, colorFormat: Int) = Unit

        @Implementation
        protected fun setSurface(surface: android.view.Surface?) = Unit

        @Implementation
        protected fun destroy() = Unit
    }

    @Implements(className = "tv.quasalia.media.base.AudioMixer", isInAndroidSdk = false)
    class ShadowAudioMixer {
        @Implementation
        protected fun initialize(sampleRate: Int, channelCount: Int) = Unit

        @Implementation
        protected fun mix(samples: Int, a: java.nio.ByteBuffer?, b: java.nio.ByteBuffer?, c: java.nio.ByteBuffer?, d: java.nio.ByteBuffer?, result: java.nio.ByteBuffer?) = Unit

        @Implementation
        protected fun updateSetting(track: Int, volume: Float, flag: Boolean) = Unit

        @Implementation
        protected fun destroy() = Unit
    }

    private fun open(): Pair<MovieEditor2Activity, ActivityMovieEditor2Binding> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val editor = Robolectric.buildActivity(MovieEditor2Activity::class.java, MovieEditor2Activity.createIntent(host)).setup()
            .also { controller = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = editor.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        return editor to androidx.databinding.DataBindingUtil.getBinding<ActivityMovieEditor2Binding>(root)!!
    }

    @Test
    fun theEditorOpensOnTheSessionsClipAndTheCoverHandsTheMovieToPublish() {
        signUp(context, "editor-token-1")
        Session.addMovie(RawMovieOutputCombiner(MemoryRawAudio(), ImageRawVideo()))
        val (editor, binding) = open()

        assertEquals(1, binding.chapterList.chapterCount)
        assertEquals(View.VISIBLE, binding.movieEditorTimeline.visibility)
        assertEquals(View.VISIBLE, binding.moviePlayer.visibility)

        shadowOf(editor).callOnActivityResult(7, Activity.RESULT_OK, Intent().putExtra("id", 4242L))

        val publish = shadowOf(editor).nextStartedActivity
        val expected = MoviePublishActivity.buildPublishIntent(editor, 4242L)
        assertEquals(MoviePublishActivity::class.java.name, publish.component!!.className)
        assertEquals(expected.extras!!.keySet(), publish.extras!!.keySet())
        expected.extras!!.keySet().forEach { assertEquals(expected.extras!!.get(it), publish.extras!!.get(it)) }
        assertTrue(editor.isFinishing)
    }

    @Test
    fun anEmptyEditorRefusesToFinishAndClosesWithoutAsking() {
        signUp(context, "editor-token-2")
        val (editor, _) = open()

        tapShownMenuItem(editor, R.id.action_menu_complete)
        assertEquals(editor.getString(R.string.require_record_min_size), dialogMessage(ShadowDialog.getLatestDialog()))

        editor.onBackPressed()
        assertTrue(editor.isFinishing)
    }

    @Test
    fun aRecordedAudiosSettingsOpenWithTheVolumeToolbarLockedOpen() {
        // The editor's audio setting for a non-decoded audio (editAudioSession) opens the importer without shifting.
        Session.setEditingAudio(MemoryRawAudio())
        val importer = Robolectric.buildActivity(AudioImporterActivity::class.java, AudioImporterActivity.createIntent(context, true, false)).setup()
        val root = importer.get().findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val toolbar: ViewAudioAdjustmentToolbar = androidx.databinding.DataBindingUtil.getBinding<ActivityAudioImporterBinding>(root)!!.movieEditorAudioImporterToolbar
        assertTrue(toolbar.expanded)
        assertEquals(100, toolbar.findViewById<android.widget.SeekBar>(R.id.volume_seeker)!!.progress)
        importer.destroy()
    }

    @Test
    fun theAudioImportersDoneShowsOnceLoadedAndHandsTheAudioBack() {
        Session.setEditingAudio(MemoryRawAudio().apply { addAudioFrame(tv.quasalia.media.frame.samples(*IntArray(44100))); setAudioFinished() })
        val importer = Robolectric.buildActivity(AudioImporterActivity::class.java, AudioImporterActivity.createIntent(context, true, false)).setup()
        try {
            val activity = importer.get()
            waitFor("the Done item did not show") {
                activity.findViewById<androidx.appcompat.widget.Toolbar>(androidx.appcompat.R.id.action_bar)?.menu?.findItem(R.id.action_menu_complete) != null
            }
            tapShownMenuItem(activity, R.id.action_menu_complete)
            waitFor("the importer did not finish") { activity.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals(1000, shadowOf(activity).resultIntent.getIntExtra("duration", 0))
        } finally {
            importer.destroy()
        }
    }
}
