package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.quasalia.android.R
import tv.quasalia.service.data.ScheduledLoginBonus
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.showCompose
import tv.quasalia.testing.texts

/** The login-bonus dialog (LoginBonusDayKt.DayDialog): one sheet with each day's stamp once, its title and its confirm button. */
@RunWith(RobolectricTestRunner::class)
class LoginBonusDialogTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun showsEachDayStampOnce() {
        val state = ScheduledLoginBonusUiState(ScheduledLoginBonus.ScheduledLoginDays.DAY_3, ScheduledLoginBonus(), HashMap<Any, Any>(), 0)
        state.claimedState.value = true
        val view = ComposeView(activity)
        view.setContent { LoginBonusDayKt.DayDialog(state, {}, {}, currentComposer, 0) }
        showCompose(activity, view)
        shadowOf(Looper.getMainLooper()).idle()

        val root = findComposeRoot(ShadowDialog.getLatestDialog().window!!.decorView)
        assertNotNull(root)
        val texts = texts(root!!)
        for (day in 1..7) {
            val label = activity.getString(R.string.nth_loginbonus, day.toString())
            assertEquals(texts.toString(), 1, texts.count { it == label })
        }
        assertEquals(texts.toString(), 1, texts.count { it == activity.getString(R.string.compose_dispatcher_title) })
        assertEquals(texts.toString(), 1, texts.count { it == activity.getString(R.string.compose_dispatcher_confirm) })
    }
}
