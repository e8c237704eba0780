package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The medal exchange amount field's filter: digits only, no leading zeros. */
@RunWith(RobolectricTestRunner::class)
class PositiveIntegerFilterTest {
    private val filter = PositiveIntegerFilter()

    private fun typed(text: String, at: Int) = filter.filter(text, 0, text.length, null, at, at).toString()

    @Test
    fun leadingZerosAreDroppedOnlyAtTheFieldStart() {
        assertEquals("7", typed("007", 0))
        assertEquals("", typed("000", 0))
        assertEquals("0", typed("0", 1))
    }

    @Test
    fun inputWithANonDigitIsRejected() {
        assertEquals("", typed("1a", 0))
        assertEquals("", typed("-3", 1))
    }
}
