package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.widget.TextView
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ranking.StreamerRankFragment
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import tv.quasalia.widget.tab.QuasaliaTabLayout
import unnamed.ActivityRankingBinding
import unnamed.AuthTokenStore

/** The ranking screens, opened with the intents their starters build, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RankingScreensTest {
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
    fun rankingOpensOnTheAskedPageAndItsMenuSearches() {
        tv.quasalia.testing.signUp(context, "google-token-viewer")
        val intent = RankingActivity.newIntent(context, RankingActivity.Page.StreamerRank)
        val activity = Robolectric.buildActivity(RankingActivity::class.java, intent).setup().get()
        waitFor("the streamer rank page did not show") {
            activity.supportFragmentManager.fragments.any { it is StreamerRankFragment }
        }
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val binding = DataBindingUtil.getBinding<ActivityRankingBinding>(root)!!
        assertEquals(1, binding.tabLayout.selectedTabPosition)
        assertEquals(listOf("Streamers", "Streamer rank", "Supporters"),
            (0 until binding.tabLayout.tabCount).map { QuasaliaTabLayout.getTabTextView(binding.tabLayout.getTabAt(it)!!)!!.text.toString() })

        tv.quasalia.testing.tapShownMenuItem(activity, R.id.menu_item_search)
        assertEquals(CrossSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** A recreated ranking (a turn) shows the tab it saved, with the pages the pager had: none is added a second time. */
    @Test
    fun aRecreatedRankingKeepsItsTabAndItsPages() {
        tv.quasalia.testing.signUp(context, "google-token-viewer")
        val controller = Robolectric.buildActivity(RankingActivity::class.java, RankingActivity.newIntent(context, RankingActivity.Page.StreamerRank)).setup()
        fun binding() = DataBindingUtil.getBinding<ActivityRankingBinding>(controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        binding().tabLayout.getTabAt(2)!!.select()
        waitFor("the supporters page did not show") { controller.get().supportFragmentManager.fragments.size == 3 }

        controller.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(2, 2), listOf(binding().tabLayout.selectedTabPosition, binding().viewPager.currentItem))
        assertEquals(listOf("f0", "f1", "f2"), controller.get().supportFragmentManager.fragments.map { it.tag!! }.sorted())
        controller.pause().stop().destroy()
    }

    @Test
    fun noticeDetailListsTheUsersNoticesAndARowOpensItsLink() {
        val json = server.state.oauth("google", "viewer-token")
        val fan = server.state.createUser("Aoi")
        server.state.notify(json.getLong("user_id"), "video", 0, "The spring event starts", "https://example.com/news", fan.id, 0)
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)

        val intent = Intent(context, NotificationDetailActivity::class.java).putExtra("notification_type", R.string.notification_tab_video)
        val activity = Robolectric.buildActivity(NotificationDetailActivity::class.java, intent).setup().get()
        val list = activity.binding.list
        waitFor("the notices were not listed") { !list.isDataEmpty() }
        assertEquals(1, list.dataSize)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val message = row.findViewById<TextView>(R.id.notification_message)!!.text.toString()
        assertEquals("The spring event starts", message)

        row.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, opened.component?.className)
        assertEquals("https://example.com/news", opened.getStringExtra("url"))
    }

    @Test
    fun noticeDetailOpensMaintenanceWhenTheServerIsDown() {
        tv.quasalia.testing.signUp(context, "google-token-viewer")
        server.state.maintenance = true
        val intent = Intent(context, NotificationDetailActivity::class.java).putExtra("notification_type", R.string.notification_tab_video)
        val activity = Robolectric.buildActivity(NotificationDetailActivity::class.java, intent).setup().get()
        waitFor("the maintenance screen did not open") {
            shadowOf(activity).peekNextStartedActivity()?.component?.className == MaintenanceActivity::class.java.name
        }
    }
}
