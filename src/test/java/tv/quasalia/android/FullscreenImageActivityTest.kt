package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFrames
import java.io.File

/**
 * The fullscreen image screen, opened with the intent its starters build (CacheDirectory.createFullscreenImageIntent:
 * the "image_url" extra, from a fan club image's tap): the image loads into the photo view, the spinner goes, close closes.
 */
@RunWith(RobolectricTestRunner::class)
class FullscreenImageActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
    }

    @Test
    fun showsTheImageOfItsUrlAndClosesOnTheCloseButton() {
        val file = File(context.cacheDir, "fanclub-image.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(context, FullscreenImageActivity::class.java).putExtra("image_url", Uri.fromFile(file).toString())

        val controller = Robolectric.buildActivity(FullscreenImageActivity::class.java, intent).setup()
        val activity = controller.get()
        waitFrames("the image did not load") { activity.binding.progressBar.visibility == View.GONE }
        assertNotNull(activity.binding.image.drawable)

        activity.binding.closeButton.performClick()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }
}
