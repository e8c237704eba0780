package tv.quasalia.android

import android.content.Context
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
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
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.service.QuasaliaPreferences
import tv.quasalia.service.data.Channel
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.R
import tv.quasalia.testing.signUp
import tv.quasalia.testing.tapShownMenuItem
import tv.quasalia.testing.startManifestProvider
import unnamed.AuthTokenStore

/** A channel's ranking screen: its link opened once among the last ten remembered, back returning to the tab it opened on, and its toolbar's search item. */
@RunWith(RobolectricTestRunner::class)
class ChannelRankingActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun theChannelsLinkOpensOnceAndTheOldestOfTenRememberedLinksMakesRoom() {
        signUp(context, "google-token-channel-link")
        val preferences = QuasaliaPreferences.getInstance(context)
        preferences.setRecentUrls((0 until 10).joinToString(",") { "https://app.example/old$it" })
        val link = "https://app.example/channel7"
        val controller = Robolectric.buildActivity(ChannelRankingActivity::class.java,
            ChannelRankingActivity.createIntent(context, Channel(id = 7, name = "Songs", link = link, hasRanking = true), tab = 0)).setup()
        val activity = controller.get()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, opened.component!!.className)
        assertEquals(link, opened.getStringExtra("url"))
        assertEquals(((1 until 10).map { "https://app.example/old$it" } + link).joinToString(","), preferences.recentUrls)

        // Back on the screen: the link is among the remembered ones, not opened again.
        controller.pause().resume()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(10, preferences.recentUrls!!.split(",").size)
    }

    @Test
    fun backFromAnotherTabReturnsToTheOpeningTabAndOnlyThenLeaves() {
        signUp(context, "google-token-channel-back")
        val activity = Robolectric.buildActivity(ChannelRankingActivity::class.java,
            ChannelRankingActivity.createIntent(context, Channel(id = 7, name = "Songs", hasRanking = true), tab = 1)).setup().get()
        assertEquals(1, activity.binding.pager.currentItem)
        // No link: nothing opened, nothing remembered.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(QuasaliaPreferences.getInstance(context).recentUrls)

        activity.binding.pager.currentItem = 2
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertEquals(1, activity.binding.pager.currentItem)
        assertFalse(activity.isFinishing)
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theUsersTabAskedOfAChannelWithoutRankingOpensTheMovieTabAndBackLeaves() {
        signUp(context, "google-token-channel-norank")
        val activity = Robolectric.buildActivity(ChannelRankingActivity::class.java,
            ChannelRankingActivity.createIntent(context, Channel(id = 7, name = "Songs", hasRanking = false), tab = 0)).setup().get()
        assertEquals(0, activity.binding.pager.currentItem)
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theToolbarsSearchItemOpensTheSearchScreen() {
        signUp(context, "google-token-channel-search")
        val controller = Robolectric.buildActivity(ChannelRankingActivity::class.java,
            ChannelRankingActivity.createIntent(context, Channel(id = 7, name = "Songs", hasRanking = true), tab = 1)).setup()
        try {
            val activity = controller.get()
            assertEquals("Songs", activity.supportActionBar?.title)
            tapShownMenuItem(activity, R.id.menu_search)
            assertEquals(CrossSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
