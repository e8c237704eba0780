package tv.quasalia.android

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import tv.quasalia.testing.dialogMessage as messageOf
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The maintenance screen (server 503): it says so on every resume; Back asks once more and OK closes it. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceActivityTest {
    @Test
    fun tellsOfTheMaintenanceAndBackClosesAfterOk() {
        val context = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(MaintenanceActivity::class.java, MaintenanceActivity.createIntent(context)).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.maintenance_message), messageOf(activity.lastDialog()))

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.lastDialog()
        assertEquals(activity.getString(R.string.error_result_message), messageOf(dialog))
        assertFalse(activity.isFinishing)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    private fun MaintenanceActivity.lastDialog(): AlertDialog =
        org.robolectric.shadows.ShadowDialog.getLatestDialog() as AlertDialog
}
