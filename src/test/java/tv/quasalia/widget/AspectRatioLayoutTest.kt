package tv.quasalia.widget

import android.view.View.MeasureSpec
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Boxes that keep a shape (AspectRatioLayout for players and banners, SquareLayout for grid tiles): what size each mode measures to. */
@RunWith(RobolectricTestRunner::class)
class AspectRatioLayoutTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val exactly = { px: Int -> MeasureSpec.makeMeasureSpec(px, MeasureSpec.EXACTLY) }

    private fun ViewGroup.measured(w: Int, h: Int): Pair<Int, Int> {
        measure(exactly(w), exactly(h))
        return measuredWidth to measuredHeight
    }

    private fun box(ratio: Float, mode: Int) = AspectRatioLayout(context, null).apply {
        aspectRatio = ratio
        resizeMode = mode
    }

    @Test
    fun eachResizeModeKeepsTheRatioItsOwnWay() {
        val wide = 16f / 9f
        assertEquals(100 to 56, box(wide, 0).measured(100, 100)) // fit: inside the box
        assertEquals(50 to 100, box(0.5f, 0).measured(100, 100))
        assertEquals(100 to 56, box(wide, 1).measured(100, 100)) // width kept
        assertEquals(177 to 100, box(wide, 2).measured(100, 100)) // height kept
        assertEquals(177 to 100, box(wide, 4).measured(100, 100)) // fill: covers the box
        assertEquals(100 to 200, box(0.5f, 4).measured(100, 100))
        // Mode 3, no ratio, or a shape within 1% of the box: measured as given.
        assertEquals(100 to 100, box(wide, 3).measured(100, 100))
        assertEquals(100 to 100, box(0f, 0).measured(100, 100))
        assertEquals(100 to 100, box(1.005f, 0).measured(100, 100))
    }

    @Test
    fun squareTilesFollowTheirWidthOrHeight() {
        val tile = SquareLayout(context, null)
        assertEquals(80 to 80, tile.measured(80, 200))
        tile.aspectMode = 0
        assertEquals(200 to 200, tile.measured(80, 200))
        tile.aspectMode = 2
        assertEquals(80 to 200, tile.measured(80, 200))
    }
}
