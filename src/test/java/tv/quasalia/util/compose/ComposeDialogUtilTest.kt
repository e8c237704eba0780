package tv.quasalia.util.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.Snapshot
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.resetComposeUiDispatcher
import tv.quasalia.testing.texts

/** The full-screen Compose dialog (FullScreenDialog): a recomposition of its caller keeps the shown dialog and updates its content. */
@RunWith(RobolectricTestRunner::class)
class ComposeDialogUtilTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun aRecompositionKeepsTheShownDialog() {
        resetComposeUiDispatcher()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val count = mutableIntStateOf(0)
        var dismissed = 0
        controller.get().setContent {
            val shown = count.intValue
            FullScreenDialog(onDismissRequest = { dismissed++ }) { BasicText("count $shown") }
        }
        idle()
        val dialog = ShadowDialog.getLatestDialog()

        count.intValue = 1
        Snapshot.sendApplyNotifications()
        idle()
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertTrue(dialog.isShowing)
        assertEquals(0, dismissed)
        assertEquals(listOf("count 1"), texts(findComposeRoot(dialog.window!!.decorView)!!))
        controller.pause().stop().destroy()
    }
}
