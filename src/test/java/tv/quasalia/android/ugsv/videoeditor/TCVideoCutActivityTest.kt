package tv.quasalia.android.ugsv.videoeditor

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The cut screen, started as the video picker starts it for one picked video: "Next" hands the
 * video to the editor, and the editor's result comes back through the cut screen.
 */
@RunWith(RobolectricTestRunner::class)
class TCVideoCutActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun cutVideoGoesToEditorAndItsResultReturns() {
        val intent = Intent(context, TCVideoCutActivity::class.java).putExtra("key_video_editer_path", "/sdcard/DCIM/clip.mp4")
        val activity = Robolectric.buildActivity(TCVideoCutActivity::class.java, intent).setup().get()

        activity.videoCut.titleBar.rightButton.performClick()

        val editor = shadowOf(activity).nextStartedActivityForResult
        assertEquals("tv.quasalia.android.ugsv.videoeditor.TCVideoEditerActivity", editor.intent.component!!.className)
        assertEquals("/sdcard/DCIM/clip.mp4", editor.intent.getStringExtra("key_video_editer_path"))
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, Intent().putExtra("key_video_editer_path", "/sdcard/out.mp4"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("/sdcard/out.mp4", shadowOf(activity).resultIntent.getStringExtra("key_video_editer_path"))
        assertTrue(activity.isFinishing)
    }
}
