package tv.quasalia.android.notice

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.quasalia.android.R
import unnamed.TooltipNoticeUiState
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.semanticsNodes

/** The bottom navigation's notice tooltip: shows the new counts, a tap on it clicks, a touch elsewhere closes it. */
@RunWith(RobolectricTestRunner::class)
class NaviNoticeTooltipContainerViewTest {
    @Test
    fun tooltipShowsCountsAndReportsClicks() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = NaviNoticeTooltipContainerView(activity, null)
        var clicks = 0
        var outside = 0
        view.setOnClickListener { clicks++ }
        view.onClickOutside = { outside++ }
        view.uiState = TooltipNoticeUiState(2, 1, 0, false, true)
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()

        val root = findComposeRoot(activity.window.decorView) ?: error("no Compose content")
        root.measureAndLayoutForTest()
        shadowOf(Looper.getMainLooper()).idle()
        val text = activity.getString(R.string.notice_tooltip_counts, 2, 1, 0)
        val node = semanticsNodes(root.semanticsOwner.rootSemanticsNode).firstOrNull {
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true
        } ?: error("no tooltip \"$text\"")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)

        val bounds = view.touchBounds ?: error("tooltip not laid out")
        val now = SystemClock.uptimeMillis()
        val inside = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY(), 0)
        view.dispatchTouchEvent(inside)
        assertEquals(0, outside)
        assertTrue(view.height > bounds.bottom + 10)
        val below = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.bottom + 10, 0)
        view.dispatchTouchEvent(below)
        assertEquals(1, outside)
    }
}
