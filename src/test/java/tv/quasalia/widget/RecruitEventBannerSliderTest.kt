package tv.quasalia.widget

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.service.data.Banner
import tv.quasalia.service.data.EventRecruit
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.util.setDataList
import unnamed.BannerAutoScroller
import unnamed.BannerListener

/**
 * The recruit-event banner slider as a binding feeds it: one page per event with one dot each; a
 * tapped page reaches the listener with its event; the page in view selects its dot; the timed flip
 * moves on a page and wraps after the last.
 */
@RunWith(RobolectricTestRunner::class)
class RecruitEventBannerSliderTest {
    private fun event(id: Long) = EventRecruit(id, "", "https://example.test/events/$id", "Event $id", "", 0L, 0L)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))

    @Test
    fun showsTheEventsAndHandsOnTheTappedOne() {
        startManifestProvider(RuntimeEnvironment.getApplication(), FirebaseInitProvider::class.java)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val slider = RecruitEventBannerSlider(activity, null)
        activity.setContentView(slider)
        val tapped = mutableListOf<Banner>()
        val events = listOf(event(1), event(2), event(3))

        slider.setDataList(events, object : BannerListener {
            override fun onBannerClicked(banner: Banner) {
                tapped.add(banner)
            }
        })
        idle()

        val pager = slider.binding.thirdChild as BannerViewPager
        val dots = slider.binding.secondChild as RecyclerView
        assertEquals(3, pager.adapter!!.count)
        assertEquals(3, dots.adapter!!.itemCount)
        assertEquals(View.VISIBLE, dots.visibility)
        assertTrue(dots.findViewHolderForAdapterPosition(0)!!.itemView.isSelected)

        slider.adapter.views.get(0).performClick()
        assertEquals(listOf<Banner>(events[0]), tapped)

        pager.currentItem = 1
        idle()
        assertTrue(dots.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
        assertFalse(dots.findViewHolderForAdapterPosition(0)!!.itemView.isSelected)

        // The timed flip (on the resumed screen): on to the next page, and from the last back to the first.
        BannerAutoScroller(slider, 1).run()
        assertEquals(2, pager.currentItem)
        BannerAutoScroller(slider, 1).run()
        assertEquals(0, pager.currentItem)
        assertSame(events[0], slider.adapter.banners[pager.currentItem])
        controller.pause().stop().destroy()
    }
}
