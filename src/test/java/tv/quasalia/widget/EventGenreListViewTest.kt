package tv.quasalia.widget

import android.view.ViewGroup
import android.widget.Button
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import tv.quasalia.service.data.EventGenre
import unnamed.GenreSelectListener

/**
 * The event genre switch: one button per genre, the first one selected at first; a tap selects
 * that genre and hands it to the listener, and only its button shows as selected.
 */
@RunWith(RobolectricTestRunner::class)
class EventGenreListViewTest {
    @Test
    fun tappingAGenreSelectsItAndTellsTheListener() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = EventGenreListView(activity, null)
        activity.setContentView(view, ViewGroup.LayoutParams(1080, 300))
        val chosen = mutableListOf<String>()
        view.listener = object : GenreSelectListener {
            override fun onGenreSelected(genre: EventGenre) {
                chosen += genre.kind
            }
        }

        view.setData(listOf(EventGenre("music", "Music"), EventGenre("talk", "Talk")))
        fun buttons(): List<Button> {
            ShadowLooper.idleMainLooper()
            view.measure(1080, 300)
            view.layout(0, 0, 1080, 300)
            ShadowLooper.idleMainLooper()
            return (0 until view.childCount).map { (view.getChildAt(it) as ViewGroup).getChildAt(0) as Button }
        }
        assertEquals(listOf("Music", "Talk"), buttons().map { it.text.toString() })
        assertEquals("music", view.selectedSwitch.value)
        assertEquals(listOf(true, false), buttons().map { it.isSelected })

        buttons()[1].performClick()
        assertEquals(listOf("talk"), chosen)
        assertEquals("talk", view.selectedSwitch.value)
        assertEquals(listOf(false, true), buttons().map { it.isSelected })
    }
}
