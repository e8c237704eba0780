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
 * The editor, started as the cut/join/record screens start it, and the effect screen it opens for
 * each effect button.
 */
@RunWith(RobolectricTestRunner::class)
class TCVideoEditorScreensTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun effectButtonOpensEffectScreenAndDoneHandsVideoBack() {
        val intent = Intent(context, TCVideoEditerActivity::class.java).putExtra("key_video_editer_path", "/sdcard/DCIM/clip.mp4")
        val activity = Robolectric.buildActivity(TCVideoEditerActivity::class.java, intent).setup().get()

        activity.speedText.performClick()
        val effect = shadowOf(activity).nextStartedActivityForResult
        assertEquals(TCVideoEffectActivity::class.java.name, effect.intent.component!!.className)
        assertEquals(3, effect.intent.getIntExtra("fragment_type", 0))
        assertEquals(2, effect.requestCode)

        activity.videoEdit.titleBar.rightButton.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("/sdcard/DCIM/clip.mp4", shadowOf(activity).resultIntent.getStringExtra("key_video_editer_path"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun effectScreenAppliesItsTypeOrCancelsOnBack() {
        val intent = Intent(context, TCVideoEffectActivity::class.java).putExtra("fragment_type", 1)
        val applied = Robolectric.buildActivity(TCVideoEffectActivity::class.java, intent).setup().get()
        assertEquals(1, applied.videoEffect.effectType)
        assertEquals("tv.quasalia.android.ugsv.MovieEditMusicMenuActivity", applied.videoEffect.musicIntent.component!!.className)
        applied.videoEffect.titleBar.rightButton.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(applied).resultCode)
        assertTrue(applied.isFinishing)

        val cancelled = Robolectric.buildActivity(TCVideoEffectActivity::class.java, intent).setup().get()
        cancelled.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).resultCode)
        assertTrue(cancelled.isFinishing)
    }
}
