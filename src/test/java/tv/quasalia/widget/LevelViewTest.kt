package tv.quasalia.widget

import android.text.Spanned
import android.text.style.RelativeSizeSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The level chips on user cards and rankings (LevelView, SmallLevelView): the level with a smaller prefix, a dash for no level. */
@RunWith(RobolectricTestRunner::class)
class LevelViewTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun Spanned.spanned(): String =
        getSpans(0, length, RelativeSizeSpan::class.java).single().let { substring(getSpanStart(it), getSpanEnd(it)) }

    @Test
    fun levelChipShowsTheLevelOrADash() {
        val view = LevelView(context, null)
        view.level = 12
        assertEquals("LV 12", view.text.toString())
        assertEquals("LV ", (view.text as Spanned).spanned())
        view.level = 0
        assertEquals("LV -", view.text.toString())
        // A live chip is activated (the level's colour); a dead one is not (the unavailable colour).
        view.alive = true
        assertEquals(true, view.isActivated)
        view.alive = false
        assertEquals(false, view.isActivated)
    }

    @Test
    fun smallLevelChipShowsTheLevelOrADash() {
        val view = SmallLevelView(context, null)
        view.level = 12
        assertEquals("Lv 12", view.text.toString())
        assertEquals("Lv", (view.text as Spanned).spanned())
        view.level = 0
        assertEquals("Lv -", view.text.toString())
    }
}
