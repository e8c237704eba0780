package tv.quasalia.android.ugsv.videojoiner

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The join screens, started as the pickers start them. The SDK stand-in has no encoder: several
 * videos or pictures fail to join, and the screens report it as the code says.
 */
@RunWith(RobolectricTestRunner::class)
class TCJoinersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun failedVideoJoinShowsErrorAndCloses() {
        val intent = Intent(context, TCVideoJoinerActivity::class.java).putExtra("multi_video", arrayListOf("/sdcard/a.mp4", "/sdcard/b.mp4"))
        val activity = Robolectric.buildActivity(TCVideoJoinerActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        assertEquals(context.getString(tv.quasalia.android.R.string.error_generic), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun joinedSingleVideoGoesToEditor() {
        val intent = Intent(context, TCVideoJoinerActivity::class.java).putExtra("multi_video", arrayListOf("/sdcard/a.mp4"))
        val activity = Robolectric.buildActivity(TCVideoJoinerActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val editor = shadowOf(activity).nextStartedActivityForResult
        assertEquals("tv.quasalia.android.ugsv.videoeditor.TCVideoEditerActivity", editor.intent.component!!.className)
        assertEquals("/sdcard/a.mp4", editor.intent.getStringExtra("key_video_editer_path"))
    }

    @Test
    fun pictureJoinFailsWithoutEncoderAndBackCloses() {
        val intent = Intent(context, TCPictureJoinActivity::class.java).putStringArrayListExtra("pic_list", arrayListOf("/sdcard/a.jpg", "/sdcard/b.jpg"))
        val activity = Robolectric.buildActivity(TCPictureJoinActivity::class.java, intent).setup().get()

        activity.pictureJoin.titleBar.rightButton.performClick()
        assertEquals(context.getString(tv.quasalia.android.R.string.error_generic), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertFalse(activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
