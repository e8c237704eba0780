package tv.quasalia.widget

import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A number with its unit after it (points, coins on cards and the level screen): the unit is smaller, after a sized space, and only with a value. */
@RunWith(RobolectricTestRunner::class)
class UnitTextViewTest {
    @Test
    fun theUnitFollowsTheValueWithItsOwnSpans() {
        val view = UnitTextView(RuntimeEnvironment.getApplication(), null)
        view.text = "120"
        assertEquals("120", view.text.toString())

        view.unit = "pt"
        val shown = view.text as Spanned
        assertEquals("120 pt", shown.toString())
        val space = shown.getSpans(0, shown.length, AbsoluteSizeSpan::class.java).single()
        assertEquals(3 to 4, shown.getSpanStart(space) to shown.getSpanEnd(space))
        val unit = shown.getSpans(0, shown.length, BaselineShiftSizeSpan::class.java).single()
        assertEquals(4 to 6, shown.getSpanStart(unit) to shown.getSpanEnd(unit))
        assertEquals(0.3f, unit.sizeChange, 0f)

        // A new value keeps the unit once; an empty value shows nothing.
        view.text = "7"
        assertEquals("7 pt", view.text.toString())
        view.text = ""
        assertEquals("", view.text.toString())

        // New proportions apply to the value already shown.
        view.text = "9"
        view.initialize(0.5f, 12)
        val again = view.text as Spanned
        assertEquals("9 pt", again.toString())
        assertEquals(0.5f, again.getSpans(0, again.length, BaselineShiftSizeSpan::class.java).single().sizeChange, 0f)
        assertEquals(12, again.getSpans(0, again.length, AbsoluteSizeSpan::class.java).single().size)
    }
}
