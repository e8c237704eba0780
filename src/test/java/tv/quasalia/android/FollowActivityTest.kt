package tv.quasalia.android

import android.content.Context
import android.os.Looper
import com.cookpad.puree.Puree
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.service.data.Movie
import tv.quasalia.service.log.FollowScreenTrack

/** The follow screen: one Movie tab opened at the movie it was started for, logged on each resume. */
@RunWith(RobolectricTestRunner::class)
class FollowActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun tracks() = Puree.getLogs().count { it is FollowScreenTrack }

    @Test
    fun showsTheMovieTabForTheGivenMovieAndLogsEachResume() {
        val movie = Movie(id = 7L, secret = "s7", userId = 42L)
        val before = tracks()
        val controller = Robolectric.buildActivity(FollowActivity::class.java, FollowActivity.createIntent(context, movie)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()

        val pager = activity.binding.pager
        assertEquals(1, pager.adapter!!.count)
        assertEquals(activity.getString(R.string.movie), pager.adapter!!.getPageTitle(0))
        assertEquals(1, activity.binding.tabs.tabCount)
        assertEquals(activity.getString(R.string.movie), activity.binding.tabs.getTabAt(0)!!.text)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<FollowMoviesFragment>().single()
        assertEquals(movie, page.movie)
        assertEquals(before + 1, tracks())

        controller.pause().resume()
        assertEquals(before + 2, tracks())
    }
}
