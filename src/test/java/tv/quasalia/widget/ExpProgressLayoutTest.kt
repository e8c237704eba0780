package tv.quasalia.widget

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.R

/** The level screen's experience bar and its "exp / goal" text (ExpProgressLayout, ExpProgressBar): invalid values are not taken. */
@RunWith(RobolectricTestRunner::class)
class ExpProgressLayoutTest {
    @Test
    fun textAndBarShowExpAgainstGoalAndIgnoreInvalidValues() {
        val layout = ExpProgressLayout(RuntimeEnvironment.getApplication(), null)
        val text = layout.findViewById<TextView>(R.id.expText)!!
        val bar = layout.findViewById<ExpProgressBar>(R.id.bar)!!
        layout.level = 3
        layout.goal = 120
        layout.exp = 30
        assertEquals("30 / 120 exp", text.text.toString())
        assertEquals(Triple(3, 30L, 120L), Triple(bar.level, bar.exp, bar.goal))

        layout.exp = -1
        layout.goal = 0
        layout.level = 0
        assertEquals("30 / 120 exp", text.text.toString())
        assertEquals(Triple(3, 30L, 120L), Triple(bar.level, bar.exp, bar.goal))
    }
}
