package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The hub's new-notice tooltip (NaviNoticeTooltipContainerView): when it shows, and its updates on a tab change and on close. */
class TooltipNoticeUiStateTest {
    @Test
    fun showsOnlyOnTheShowPageWhileNotYetShownAndSomethingIsNew() {
        assertTrue(TooltipNoticeUiState(0, 0, 1, false, true).isVisible)
        assertTrue(TooltipNoticeUiState(0, 2, 0, false, true).shouldShow)
        assertTrue(TooltipNoticeUiState(3, 0, 0, false, true).shouldShow)
        assertFalse(TooltipNoticeUiState(0, 0, 0, false, true).shouldShow)
        assertFalse(TooltipNoticeUiState(1, 1, 1, true, true).shouldShow)
        assertFalse(TooltipNoticeUiState(1, 1, 1, false, false).shouldShow)
        assertFalse(TooltipNoticeUiState().shouldShow)
    }

    @Test
    fun aTabChangeTakesThePageAndCloseMarksItShown() {
        val home = TooltipNoticeUiState(2, 0, 1, false, true)

        // HomeLayoutLambda (mask 29): leaving the home tab hides it, the counts and the shown flag stay.
        val away = TooltipNoticeUiState.copy(home, false, 0, 0, 0, 29)
        assertEquals(TooltipNoticeUiState(2, 0, 1, false, false), away)
        assertTrue(TooltipNoticeUiState.copy(away, true, 0, 0, 0, 29).shouldShow)

        // EntranceActivity's close (mask 30): shown, on the same page, with the same counts.
        val closed = TooltipNoticeUiState.copy(home, false, 0, 0, 0, 30)
        assertEquals(TooltipNoticeUiState(2, 0, 1, true, true), closed)
        assertFalse(closed.shouldShow)
    }
}
