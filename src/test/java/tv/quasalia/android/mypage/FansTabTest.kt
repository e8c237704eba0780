package tv.quasalia.android.mypage

import android.content.Context
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.android.MyFollowersActivity
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.waitFor
import tv.quasalia.widget.tab.QuasaliaTabLayout
import tv.quasalia.widget.user.UserListView
import unnamed.AuthTokenStore
import unnamed.RankingUsersFragment
import unnamed.TabbedPagerFragment
import unnamed.UserListFragment

/** The followers screen's fans tab (TabbedPagerFragment): the fans' total points, then the recent followers. */
@RunWith(RobolectricTestRunner::class)
class FansTabTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun theFansTabRanksTheFansByAllTheirPointsAndItsSecondTabListsTheFollowers() {
        val userId = signUp(context, "google-token-fans-tab")
        val streamer = server.state.user(userId)
        val live = server.state.startLive(streamer, "Tonight")
        val small = server.state.createUser("Small Fan")
        val big = server.state.createUser("Big Fan")
        server.state.purchaseGift(small, live, 1, 2)
        server.state.purchaseGift(big, live, 1, 5)
        server.state.follow(small, streamer, false)

        val controller = Robolectric.buildActivity(MyFollowersActivity::class.java,
            Intent(context, MyFollowersActivity::class.java).putExtra("user", User(userId, "Aoi"))).setup()
        val screen = controller.get()
        val tabs = screen.binding.tabLayout as QuasaliaTabLayout
        waitFor("no tabs") { tabs.tabCount == 3 }
        assertEquals(listOf("Superfan", "Followers", "Fans"), (0 until 3).map { QuasaliaTabLayout.getTabTextView(tabs.getTabAt(it)!!)!!.text.toString() })
        tabs.getTabAt(2)!!.select()

        waitFor("no fans page") { screen.supportFragmentManager.fragments.any { it is TabbedPagerFragment && it.view != null } }
        val fans = screen.supportFragmentManager.fragments.filterIsInstance<TabbedPagerFragment>().single()
        assertEquals(listOf("Total points", "Recent followers"),
            (0 until fans.binding.tabs.tabCount).map { QuasaliaTabLayout.getTabTextView(fans.binding.tabs.getTabAt(it)!!)!!.text.toString() })
        waitFor("no ranking page") { fans.childFragmentManager.fragments.any { it is RankingUsersFragment && it.view != null } }
        val ranking = fans.childFragmentManager.fragments.filterIsInstance<RankingUsersFragment>().single().binding!!.rankingList
        waitFor("no ranked fans") { ranking.itemCount == 2 }
        assertEquals(listOf("Big Fan" to 5L, "Small Fan" to 2L),
            (0 until 2).map { (ranking.getItem(it) as RankingUser).let { u -> u.name to u.score } })

        fans.binding.tabs.getTabAt(1)!!.select()
        waitFor("no followers page") { fans.childFragmentManager.fragments.any { it is UserListFragment && it.view != null } }
        val followers = fans.childFragmentManager.fragments.filterIsInstance<UserListFragment>().single().binding.list as UserListView
        waitFor("no followers listed") { followers.dataSet.size == 1 }
        assertEquals("Small Fan", (followers.dataSet.single() as User).name)
        controller.pause().stop().destroy()
    }
}
