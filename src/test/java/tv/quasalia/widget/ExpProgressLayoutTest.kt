package tv.quasalia.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import tv.quasalia.R
import tv.quasalia.util.getDp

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

    /** Exp set after the bar was laid out (the level screen's data comes later) fills the bar at the next layout. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun barFillsWithExpSetAfterLayout() {
        val bar = ExpProgressBar(RuntimeEnvironment.getApplication(), null)
        val w = 100.getDp()
        val h = 30.getDp()
        val layOut = {
            bar.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
            bar.layout(0, 0, w, h)
        }
        layOut()
        bar.level = 3
        bar.goal = 120
        bar.exp = 120
        layOut()
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bar.draw(Canvas(bitmap))
        // The bar's middle (17 dp down) is coloured, not the light gray of an empty bar.
        assertNotEquals(-2105377, bitmap.getPixel(w / 2, 17.getDp()))
    }
}
