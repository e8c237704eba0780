package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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
import tv.quasalia.testing.nodeWithText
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

    @Test
    fun theCardBesideTheBadgeTakesItsWidthFromTheBoxWidth() {
        val state = mutableStateOf(UiState(ScheduledLoginBonus.ScheduledLoginDays.DAY_1, 3))
        val view = ComposeView(activity)
        view.setContent { Box { BoxWithConstraints(Modifier.size(300.dp, 100.dp)) { LoginBonusLambda(state, 2).invoke(this, currentComposer, 0) } } }
        val root = showCompose(activity, view)

        // The card starts 73 in and is 227 wide (300 - 73); its label ends at its right padding, 12 in from 300.
        val label = nodeWithText(root, activity.getString(R.string.login_bonus_label))!!
        assertEquals(288f, label.boundsInRoot.right / activity.resources.displayMetrics.density, 1f)
    }
}
