package unnamed

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The my-page medal row (MyPageAccountSectionNames.medalState): the total's text, the expiry and how soon it is. */
class MyPageMedalUiStateTest {
    private val nowSeconds get() = System.currentTimeMillis() / 1000

    @Test
    fun totalIsGroupedAndClampedToInt() {
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.US)
        try {
            val state = MyPageMedalUiState(1234567L, 10_000_000_000L, 0L, false)
            assertEquals("1,234,567", state.totalMedalText)
            assertEquals(1234567, state.totalMedalInt)
            assertEquals(Int.MAX_VALUE, state.expiringMedalInt)
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun expiryIsBucketedInWholeDaysFromNow() {
        assertFalse(MyPageMedalUiState(10, 5, 0L, false).hasExpiration)

        val today = MyPageMedalUiState(10, 5, nowSeconds + 3_600, false)
        assertTrue(today.hasExpiration)
        assertEquals(ExpirationStatus.TODAY, today.expirationStatus)
        assertEquals(ExpirationStatus.TOMORROW, MyPageMedalUiState(10, 5, nowSeconds + 90_000, false).expirationStatus)
        assertEquals(ExpirationStatus.TWO_OR_MORE_DAYS, MyPageMedalUiState(10, 5, nowSeconds + 3 * 86_400, false).expirationStatus)
    }
}
