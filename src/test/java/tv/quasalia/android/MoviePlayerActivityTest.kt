package tv.quasalia.android

import android.content.ComponentName
import android.content.Context
import android.os.Binder
import android.os.Looper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.service.data.Movie
import tv.quasalia.util.HeadsetMonitoringService
import unnamed.MovieStatus

/**
 * The short-movie player: the intent that the movie lists build opens the player screen, which puts
 * its pager into the container with the tapped movie as the one page.
 */
@RunWith(RobolectricTestRunner::class)
class MoviePlayerActivityTest {
    @Test
    fun playerIntentShowsThePagerOnTheMovie() {
        val context: Context = RuntimeEnvironment.getApplication()
        val movie = Movie.fromJson(JSONObject().put("secret", "m1").put("thumbnail_url", "https://example.invalid/m1.jpg"))
        val intent = MoviePlayerActivity.createIntent(context, movie, MovieStatus.SINGLE)

        // The player binds the headset monitor on create; Robolectric hands over this binder.
        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName(context, HeadsetMonitoringService::class.java), Binder())

        val controller = Robolectric.buildActivity(MoviePlayerActivity::class.java, intent).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        val page = activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainer.id)
        assertTrue(page is MoviePagerFragment)
        val pager = (page as MoviePagerFragment).binding.pager
        assertEquals("m1", page.requireArguments().getParcelable<Movie>("movie")!!.secret)
        assertEquals(1, pager.adapter!!.itemCount)
        assertFalse(activity.isFinishing)
        controller.pause().stop().destroy()
    }
}
