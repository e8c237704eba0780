package tv.quasalia.widget

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The frame that fakes round corners with overlay bitmaps. */
@RunWith(RobolectricTestRunner::class)
class FakeRoundFrameLayoutTest {
    @Test
    fun aFrameWithoutACornerRadiusLaysOutSquare() {
        val frame = FakeRoundFrameLayout(RuntimeEnvironment.getApplication(), null)
        frame.layout(0, 0, 100, 80)
        assertEquals(100 to 80, frame.width to frame.height)
    }
}
