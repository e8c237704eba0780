package tv.quasalia.util

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.android.EntranceActivity
import tv.quasalia.android.EventDetailsActivity
import tv.quasalia.android.HashTagMovieListActivity
import tv.quasalia.android.MoviePlayerActivity
import tv.quasalia.android.NotificationActivity
import tv.quasalia.android.UserActivity
import tv.quasalia.android.livearchive.player.LiveArchivePlayerActivity
import tv.quasalia.android.official.OfficialPlayerActivity
import tv.quasalia.android.ugsv.UgsvSelectionActivity
import tv.quasalia.testing.startManifestProvider
import unnamed.EventDetailsPage

/** The app's link router (UrlRoutingManager and its routes): which screen a link opens, what the screen is told, and the history built on the way. */
@RunWith(RobolectricTestRunner::class)
class UrlRoutingManagerTest {
    private val web = "https://streaming.example"

    // Failed links are reported to Crashlytics, which the app starts through Firebase's provider.
    @Before
    fun startFirebase() =
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)

    private fun screenOf(url: String) = UrlRoutingManager.findTerminatable(url)?.activityClass

    private class Outcome(val to: Class<*>?, val intent: Intent?, val error: Exception?)

    private fun rotate(from: FragmentActivity, url: String, trace: Boolean = false): Outcome {
        var outcome: Outcome? = null
        UrlRoutingManager.rotate(from, url, object : UrlRoutingManager.Listener {
            override fun onSuccess(from: FragmentActivity, to: Class<*>, intent: Intent) {
                outcome = Outcome(to, intent, null)
            }

            override fun onFailure(e: Exception?) {
                outcome = Outcome(null, null, e)
            }
        }, trace)
        return outcome!!
    }

    private fun <T : FragmentActivity> screen(type: Class<T>): T = Robolectric.buildActivity(type).get()

    private val plain get() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun eachLinkFindsTheScreenOfItsMostSpecificRoute() {
        assertEquals(EntranceActivity::class.java, screenOf("$web/home"))
        assertEquals(EntranceActivity::class.java, screenOf("$web/official"))
        assertEquals(OfficialPlayerActivity::class.java, screenOf("$web/official/5/7"))
        assertEquals(UserActivity::class.java, screenOf("$web/u/9"))
        assertEquals(EventDetailsActivity::class.java, screenOf("$web/e/12"))
        assertEquals(HashTagMovieListActivity::class.java, screenOf("$web/m/tag/42"))
        assertEquals(MoviePlayerActivity::class.java, screenOf("$web/m/abc"))
        assertEquals(MoviePlayerActivity::class.java, screenOf("$web/m/abc/comments"))
        assertNull(screenOf("$web/m/abc/likes"))
        assertEquals(EntranceActivity::class.java, screenOf("$web/home_live/popular"))
        assertNull(screenOf("$web/home_live"))
        assertEquals(UgsvSelectionActivity::class.java, screenOf("$web/mm"))
        assertEquals(EntranceActivity::class.java, screenOf("https://sub.streaming.example/mypage"))
    }

    @Test
    fun linksOutsideTheAppsHostsAndSchemesFindNoRoute() {
        assertNull(screenOf("https://other.example/u/9"))
        assertNull(screenOf("ftp://streaming.example/u/9"))
        assertNull(screenOf(web))
        assertNull(screenOf("exampleapp://nowhere"))
        assertNull(screenOf(""))
        assertNull(UrlRoutingManager.findTerminatable(null as Uri?))
    }

    @Test
    fun routedIntentsCarryTheIdsFromTheLink() {
        val event = rotate(plain, "$web/e/12/live").intent!!
        assertEquals(12L, event.getLongExtra("event_id", -1))
        assertEquals(EventDetailsPage.Live, event.getSerializableExtra("page"))
        assertEquals(Intent.ACTION_VIEW, event.action)
        assertEquals(Uri.parse("$web/e/12/live"), event.data)
        assertEquals(EventDetailsPage.UserRanking, rotate(plain, "$web/e/12/other").intent!!.getSerializableExtra("page"))

        assertEquals(0L, rotate(plain, "$web/u/9/live_archive/3").intent!!.getLongExtra("playback_start_time", -1))
    }

    @Test
    fun badIdsAndUnknownLinksFailInsteadOfOpening() {
        assertTrue(rotate(plain, "$web/u/abc").error is UrlRoutingManager.IllegalSchemeParameterException)
        assertTrue(rotate(plain, "$web/nowhere").error is UrlRoutingManager.RouteNotFoundException)
    }

    @Test
    fun tracedRoutesOpenTheHopAfterTheCallingScreen() {
        // A user link's history is Root, Home, then the user: from home the next hop is the user.
        val fromHome = rotate(screen(EntranceActivity::class.java), "$web/u/9", trace = true)
        assertEquals(UserActivity::class.java, fromHome.to)
        // From a screen off the route, the link's own screen opens.
        assertEquals(UserActivity::class.java, rotate(plain, "$web/u/9", trace = true).to)
        // A live archive's link (a push's or another app's, which RoutingActivity hands to the hub):
        // from the hub the archive's player opens. (Links through hops past the hub: OfficialPlayerControllerFragmentTest, TeamMemberListActivityTest.)
        assertEquals(LiveArchivePlayerActivity::class.java, rotate(screen(EntranceActivity::class.java), "$web/u/9/live_archive/3", trace = true).to)
    }

    @Test
    fun reroutingIsNeededForAnotherScreenOrAnotherHomeSection() {
        val home = screen(EntranceActivity::class.java)
        assertTrue(UrlRoutingManager.isRoutable(plain, "$web/notifications"))
        assertFalse(UrlRoutingManager.isRoutable(screen(NotificationActivity::class.java), "$web/notifications"))
        UrlRoutingManager.isRoutable(home, "$web/home_live/b")
        assertTrue(UrlRoutingManager.isRoutable(home, "$web/home_live/a"))
        assertFalse(UrlRoutingManager.isRoutable(home, "$web/home_live/a"))
        assertFalse(UrlRoutingManager.isRoutable(home, "$web/nowhere"))
    }
}
