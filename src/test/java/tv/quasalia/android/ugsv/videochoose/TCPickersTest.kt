package tv.quasalia.android.ugsv.videochoose

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.testing.MediaRows

/**
 * The movie maker's pickers, started as the selection screen starts them: each lists the device's
 * media, hands the picked item to the next step, and hands that step's result back.
 */
@RunWith(RobolectricTestRunner::class)
class TCPickersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = MediaRows.install()

    @Test
    fun pickedVideoGoesToCutAndItsResultReturns() {
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/clip.mp4", "clip.mp4")
        val activity = Robolectric.buildActivity(TCVideoPickerActivity::class.java, Intent(context, TCVideoPickerActivity::class.java)).setup().get()

        textView(activity.mVideoPicker, "clip.mp4").performClick()
        textView(activity.mVideoPicker, "Next").performClick()

        val cut = shadowOf(activity).nextStartedActivityForResult
        assertEquals("tv.quasalia.android.ugsv.videoeditor.TCVideoCutActivity", cut.intent.component!!.className)
        assertEquals("/sdcard/DCIM/clip.mp4", cut.intent.getStringExtra("key_video_editer_path"))
        val edited = Intent().putExtra("key_video_editer_path", "/sdcard/out.mp4")
        shadowOf(activity).receiveResult(cut.intent, Activity.RESULT_OK, edited)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("/sdcard/out.mp4", shadowOf(activity).resultIntent.getStringExtra("key_video_editer_path"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pickedPicturesGoToJoinAndCancelCloses() {
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/a.jpg", "a.jpg")
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/b.jpg", "b.jpg")
        val activity = Robolectric.buildActivity(TCPicturePickerActivity::class.java, Intent(context, TCPicturePickerActivity::class.java)).setup().get()

        textView(activity.mPicturePicker, "b.jpg").performClick()
        textView(activity.mPicturePicker, "a.jpg").performClick()
        textView(activity.mPicturePicker, "Next").performClick()

        val join = shadowOf(activity).nextStartedActivityForResult
        assertEquals("tv.quasalia.android.ugsv.videojoiner.TCPictureJoinActivity", join.intent.component!!.className)
        assertEquals(arrayListOf("/sdcard/DCIM/b.jpg", "/sdcard/DCIM/a.jpg"), join.intent.getStringArrayListExtra("pic_list"))
        assertFalse(activity.isFinishing)
        shadowOf(activity).receiveResult(join.intent, Activity.RESULT_CANCELED, null)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    private fun addMedia(collection: android.net.Uri, path: String, name: String) {
        context.contentResolver.insert(collection, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, path)
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        })
    }

    private fun textView(root: View, text: String): View {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) runCatching { return textView(root.getChildAt(i), text) }
        throw NoSuchElementException(text)
    }
}
