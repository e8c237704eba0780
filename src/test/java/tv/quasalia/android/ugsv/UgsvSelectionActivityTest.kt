package tv.quasalia.android.ugsv

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import tv.quasalia.testing.dialogMessage as messageOf
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.quasalia.android.R
import java.time.Duration

/**
 * The movie maker's start screen: the video SDK can't be set up here (no native library) and the
 * licence is refused, so it says it can't start, and a request then shows a message instead of
 * asking for permissions.
 */
@RunWith(RobolectricTestRunner::class)
class UgsvSelectionActivityTest {
    @Test
    fun refusedSetupShowsErrorAndAsksNoPermission() {
        val context = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(UgsvSelectionActivity::class.java, UgsvSelectionActivity.createIntent(context)).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.error_generic), messageOf(latestDialog()))
        assertTrue(activity.licenseFailed)

        Thread.sleep(600) // isClickTooFast reads the wall clock: a tap in the first 500 ms after resume is ignored
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        activity.findViewById<TextView>(R.id.libraryButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.network_error_message), messageOf(latestDialog()))
        assertNull(shadowOf(activity).lastRequestedPermission)
        controller.pause().stop().destroy()
    }

    /** The sample video for follow recording can't be copied here (no asset): no empty file is left to record with. */
    @Test
    fun failedSampleCopyLeavesNoFile() {
        val controller = Robolectric.buildActivity(UgsvSelectionActivity::class.java, UgsvSelectionActivity.createIntent(RuntimeEnvironment.getApplication())).setup()
        unnamed.UgsvSelectionAction(controller.get(), 3).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(java.io.File(controller.get().getExternalFilesDir(null), "TXUGC/sample.mp4").exists())
        controller.pause().stop().destroy()
    }

    private fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog
}
