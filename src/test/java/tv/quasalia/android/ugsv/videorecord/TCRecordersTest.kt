package tv.quasalia.android.ugsv.videorecord

import android.content.Intent
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The movie maker's recorders, started as the selection screen starts them: the video SDK's native
 * library can't be loaded here, so each closes at once without building its recorder or asking for
 * the beauty licence.
 */
@RunWith(RobolectricTestRunner::class)
class TCRecordersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun recorderClosesWhenTheSdkCannotBeSetUp() {
        val controller = Robolectric.buildActivity(TCVideoRecordActivity::class.java, Intent(context, TCVideoRecordActivity::class.java)).create()
        val activity = controller.get()
        assertTrue(activity.isFinishing)
        assertNull(activity.videoRecordView)
        assertNull(activity.xmagicHelper)
        controller.destroy()
    }

    @Test
    fun followRecorderClosesWhenTheSdkCannotBeSetUp() {
        val intent = Intent(context, TCVideoFollowRecordActivity::class.java).putExtra("key_video_editer_path", "/sdcard/TXUGC/sample.mp4")
        val controller = Robolectric.buildActivity(TCVideoFollowRecordActivity::class.java, intent).create()
        val activity = controller.get()
        assertTrue(activity.isFinishing)
        assertNull(activity.mixRecordView)
        assertNull(activity.videoPath)
        controller.destroy()
    }
}
