package tv.quasalia.widget

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.quasalia.service.data.ItemSet
import unnamed.ItemSetListener

/** The item sets of a live event: one cell per set with its count; a tap names the set to the listener. */
@RunWith(RobolectricTestRunner::class)
class ItemSetViewTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun showsEachSetWithItsCountAndReportsTaps() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ItemSetView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(view)
        val tapped = mutableListOf<ItemSet>()
        view.listener = object : ItemSetListener {
            override fun onItemSetClick(set: ItemSet) {
                tapped.add(set)
            }
        }
        view.items = listOf(ItemSet(1, 10, 5), ItemSet(2, 11, 123456))
        view.requestRefresh()
        idle()

        assertEquals(2, view.childCount)
        val count = { i: Int -> (view.getChildAt(i) as android.view.ViewGroup).getChildAt(1) as TextView }
        assertEquals("5", count(0).text.toString())
        assertEquals("123456", count(1).text.toString())
        // Counts longer than five digits get the smaller text.
        val density = activity.resources.displayMetrics.scaledDensity
        assertEquals(8f * density, count(1).textSize, 0.01f)

        view.getChildAt(1).performClick()
        assertEquals(listOf(ItemSet(2, 11, 123456)), tapped)

        // A new count shows after the next refresh; the cells are rebuilt, not added to.
        view.setItemCount(1, 7)
        view.requestRefresh()
        idle()
        assertEquals(2, view.childCount)
        assertEquals("7", count(0).text.toString())
    }
}
