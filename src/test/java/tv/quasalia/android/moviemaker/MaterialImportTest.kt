package tv.quasalia.android.moviemaker

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowParcelFileDescriptor
import tv.quasalia.testing.tapShownMenuItem
import tv.quasalia.android.ImageImporterActivity
import tv.quasalia.android.MovieEditor2Activity
import tv.quasalia.android.MovieEditorTest
import tv.quasalia.android.MovieImporterActivity
import tv.quasalia.android.R
import tv.quasalia.android.RadioBroadcastActivityTest
import tv.quasalia.android.databinding.ActivityMovieEditor2Binding
import tv.quasalia.api.StandIns
import tv.quasalia.media.Session
import tv.quasalia.media.frame.flow.RawMovieOutputCombiner
import tv.quasalia.media.frame.store.ImageRawVideo
import tv.quasalia.util.ImageUtils
import tv.quasalia.widget.RangeSelector
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.MediaRows
import tv.quasalia.testing.signUp
import tv.quasalia.testing.unseenControl
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.widget.MaterialGridView
import tv.quasalia.widget.MovieFavGridView
import unnamed.AuthTokenStore
import java.io.File

/**
 * The editor's add-material action against the stand-in server and a media store holding one photo
 * (a PNG the test writes): the import screen lists its album, the album's grid imports the checked
 * photo as a chapter of the picked length, and the OK results carry it back to the editor. The
 * frame converter, the player's drawer and the mixer are native: instrumented, they draw nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.media.player.RawVideoDrawer", "tv.quasalia.media.base.AudioMixer",
    "tv.quasalia.util.NativeByteBuffer", "tv.quasalia.media.base.ImageConverter"],
    shadows = [MovieEditorTest.ShadowRawVideoDrawer::class, MovieEditorTest.ShadowAudioMixer::class,
        RadioBroadcastActivityTest.ShadowNativeByteBuffer::class, MaterialImportTest.ShadowFileDescriptorClose::class])
class MaterialImportTest {
    /**
     * A descriptor handed over from a provider closes through Robolectric's FileDescriptor interceptor,
     * which needs java.io opened to it (--add-opens, which this run's JVM lacks): its failure is dropped.
     */
    @Implements(ParcelFileDescriptor::class)
    class ShadowFileDescriptorClose : ShadowParcelFileDescriptor() {
        @Implementation
        override fun close() {
            try { super.close() } catch (e: RuntimeException) { }
        }
    }

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server = StandIns.start(context)
        Session.reset()
        MediaRows.install()
        // ML Kit's context is set once for the sandbox, by its init provider.
        try { MlKitContext.getInstance() } catch (e: IllegalStateException) { startManifestProvider(RuntimeEnvironment.getApplication(), MlKitInitProvider::class.java) }
        AuthTokenStore.current = null
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.destroy() }
        Session.reset()
        server.stop()
        AuthTokenStore.current = null
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun <T : Activity> open(cls: Class<T>, intent: android.content.Intent): T =
        Robolectric.buildActivity(cls, intent).also { controllers.add(it) }.setup().get()

    private fun <T : View> find(root: View, cls: Class<T>): T? = when {
        cls.isInstance(root) -> cls.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), cls) }
        else -> null
    }

    private fun bindingOf(editor: Activity) = androidx.databinding.DataBindingUtil.getBinding<ActivityMovieEditor2Binding>(
        editor.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    @Test
    fun thePhotoCheckedInTheAlbumComesBackToTheEditorAsAChapter() {
        signUp(context, "importer-token-1")
        val png = File(context.cacheDir, "photo.png")
        png.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.BUCKET_ID, "camera-1")
            put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera")
            put(MediaStore.Images.Media.DATA, png.path)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        })

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val editor = open(MovieEditor2Activity::class.java, MovieEditor2Activity.createIntent(host))
        val editorBinding = bindingOf(editor)
        editorBinding.fabImport.performClick()
        val toImport = shadowOf(editor).nextStartedActivityForResult
        assertEquals(13, toImport.requestCode)

        val import = open(MaterialImportActivity::class.java, toImport.intent)
        val albums = find(import.window.decorView, ListView::class.java)!!
        idleUntil("the photo albums load") { albums.adapter.count == 1 }
        albums.performItemClick(null, 0, 0)
        val toList = shadowOf(import).nextStartedActivityForResult
        assertEquals(1, toList.requestCode)

        val list = open(MaterialListActivity::class.java, toList.intent)
        val grid = find(list.window.decorView, MaterialGridView::class.java)!!
        idleUntil("the album's photos load") { grid.adapter.count == 1 }
        grid.performItemClick(null, 0, 0)
        tapShownMenuItem(list, R.id.action_material_list_multi_add)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil("the photo is imported") { list.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        shadowOf(import).receiveResult(toList.intent, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, shadowOf(import).resultCode)
        shadowOf(editor).receiveResult(toImport.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, editorBinding.chapterList.chapterCount)
        // The dialog's default length per photo, 300 ms.
        assertEquals(300L, Session.getDurationMillis())
    }

    @Test
    fun theImageChaptersEditReplacesItWithThePickedLength() {
        signUp(context, "importer-token-2")
        val png = File(context.cacheDir, "chapter.png")
        png.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Session.addMovie(ImageUtils.loadImageToMovie(Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888), png.path, 1_000_000L, 10f, PointF(32f, 24f)))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val editor = open(MovieEditor2Activity::class.java, MovieEditor2Activity.createIntent(host))
        bindingOf(editor).chapterList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(unseenControl(bindingOf(editor).buttonChapterEdit))
        bindingOf(editor).buttonChapterEdit.performClick()
        val toEdit = shadowOf(editor).nextStartedActivityForResult
        assertEquals(12, toEdit.requestCode)

        val importer = open(ImageImporterActivity::class.java, toEdit.intent)
        // The image view answers its scale and centre once drawn.
        importer.window.decorView.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
        find(importer.window.decorView, RangeSelector::class.java)!!.setRange(0, 600)
        // A tap plays the chapter's sound; leaving the screen pauses it and shows the play icon.
        val image = find(importer.window.decorView, SubsamplingScaleImageView::class.java)!!
        image.performClick()
        assertEquals(View.INVISIBLE, (image.parent as ViewGroup).getChildAt(1).visibility)
        controllers.last().pause()
        assertEquals(View.VISIBLE, (image.parent as ViewGroup).getChildAt(1).visibility)
        controllers.last().resume()
        tapShownMenuItem(importer, R.id.action_menu_complete)

        assertEquals(Activity.RESULT_OK, shadowOf(importer).resultCode)
        assertEquals(1, Session.getCount())
        assertEquals(600L, Session.getDurationMillis())
        assertEquals(png.path, ((Session.getMovie(0) as RawMovieOutputCombiner).rawVideoOutput as ImageRawVideo).bitmapSource)
    }

    @Test
    fun aLikedMovieIsDownloadedAndHandedToTheMovieImporter() {
        val viewer = server.state.users[signUp(context, "importer-token-3")]!!
        val movie = server.state.addMovie(server.state.createUser("liver"), "a favourite", 1)
        movie.file = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)
        viewer.favMovies.add(movie.id)

        val import = open(MaterialImportActivity::class.java, Intent(context, MaterialImportActivity::class.java))
        find(import.window.decorView, ViewPager::class.java)!!.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val grid = find(import.window.decorView, MovieFavGridView::class.java)!!
        idleUntil("the liked movies load") { grid.movies.isNotEmpty() }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        val cell = grid.findViewHolderForAdapterPosition(0)!!.itemView
        assertNull(unseenControl(cell))
        cell.performClick()
        idleUntil("the movie is downloaded") { shadowOf(import).peekNextStartedActivityForResult() != null }

        val toImporter = shadowOf(import).nextStartedActivityForResult
        assertEquals(1, toImporter.requestCode)
        assertEquals(MovieImporterActivity::class.java.name, toImporter.intent.component!!.className)
        assertArrayEquals(movie.file, File(toImporter.intent.getStringExtra("file")!!).readBytes())
        shadowOf(import).receiveResult(toImporter.intent, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, shadowOf(import).resultCode)
    }
}
