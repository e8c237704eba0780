package tv.quasalia.widget

import androidx.activity.ComponentActivity
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The loading spinner (lists, web and ranking pages): its dots' loop and its size. */
@RunWith(RobolectricTestRunner::class)
class FadeDotSpinnerTest {
    @Test
    fun theLoopStopsWhenDetachedAndRunsAgainWhenReattached() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val parent = FrameLayout(controller.get()).also { controller.get().setContentView(it) }
        val spinner = FadeDotSpinner(controller.get())
        parent.addView(spinner)
        parent.removeView(spinner)
        assertFalse(spinner.animator!!.isRunning)
        parent.addView(spinner)
        assertTrue(spinner.animator!!.isRunning)
        controller.destroy()
    }

    @Test
    fun aNewDiameterRebuildsTheDots() {
        val spinner = FadeDotSpinner(RuntimeEnvironment.getApplication())
        spinner.setSpinnerDiameterDp(100f)
        assertEquals(1, spinner.childCount)
        assertEquals(100, spinner.getChildAt(0).layoutParams.width)
    }
}
