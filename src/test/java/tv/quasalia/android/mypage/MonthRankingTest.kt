package tv.quasalia.android.mypage

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import tv.quasalia.testing.unseenControl
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.android.MyFollowersActivity
import tv.quasalia.android.UserActivity
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanrank.MonthRankingUser
import tv.quasalia.service.data.fanrank.MonthRankingUserListItem
import tv.quasalia.widget.user.MonthRankingUserListView
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore
import unnamed.ItemType
import unnamed.MonthRankingFragment
import unnamed.MonthRankingItemBinding
import unnamed.UserViewHolder

/** The followers screen's first page: the month superfan ranking (MonthRankingFragment). */
@RunWith(RobolectricTestRunner::class)
class MonthRankingTest {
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
    fun theFollowersScreenRanksTheFansByTheirGiftsAndARowOpensTheFansPage() {
        val userId = signUp(context, "google-token-monthrank")
        val streamer = server.state.user(userId)
        val live = server.state.startLive(streamer, "Tonight")
        val small = server.state.createUser("Small Fan")
        val big = server.state.createUser("Big Fan")
        server.state.purchaseGift(small, live, 1, 2)
        server.state.purchaseGift(big, live, 1, 5)
        server.state.createUser("No Gifts")

        val controller = Robolectric.buildActivity(MyFollowersActivity::class.java,
            Intent(context, MyFollowersActivity::class.java).putExtra("user", User(userId, "Aoi"))).setup()
        val screen = controller.get()
        waitFor("no ranking page") { screen.supportFragmentManager.fragments.any { it is MonthRankingFragment && it.view != null } }
        val list = screen.supportFragmentManager.fragments.filterIsInstance<MonthRankingFragment>().single().binding.pagingView
        waitFor("no ranking rows") { list.listAdapter.items.size == 2 }
        assertEquals(listOf("Big Fan" to 5L, "Small Fan" to 2L),
            list.listAdapter.items.map { (it as MonthRankingUserListItem).user!!.let { u -> u.userName to u.score } })

        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = (list.findViewHolderForAdapterPosition(0) as UserViewHolder).binding as MonthRankingItemBinding
        row.executePendingBindings()
        assertEquals(listOf("Big Fan", "5"), listOf(row.userNameText.text.toString(), row.scoreText.text.toString()))
        assertNull(unseenControl(row.containerLayout))
        row.containerLayout.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(UserActivity::class.java.name, opened.component!!.className)
        assertEquals(big.id, opened.getLongExtra(UserActivity.KEY_USER_ID, -1))
        controller.pause().stop().destroy()
    }

    @Test
    fun theListsEndLoadsTheNextPageOfTheRankingFromItsCursor() {
        val userId = signUp(context, "google-token-monthrank-more")
        val streamer = server.state.user(userId)
        val live = server.state.startLive(streamer, "Tonight")
        for (i in 1..41) server.state.purchaseGift(server.state.createUser("Fan $i"), live, 1, 100 - i)

        val controller = Robolectric.buildActivity(MyFollowersActivity::class.java,
            Intent(context, MyFollowersActivity::class.java).putExtra("user", User(userId, "Aoi"))).setup()
        val screen = controller.get()
        waitFor("no ranking page") { screen.supportFragmentManager.fragments.any { it is MonthRankingFragment && it.view != null } }
        val list = screen.supportFragmentManager.fragments.filterIsInstance<MonthRankingFragment>().single().binding.pagingView
        waitFor("no first page") { list.listAdapter.items.size == 40 }

        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        list.scrollToPosition(39)
        list.layout(0, 0, 1080, 1920)
        waitFor("no second page") { list.listAdapter.items.size == 41 && list.listAdapter.items.last().user != null }
        val last = (list.listAdapter.items.last() as MonthRankingUserListItem).user!!
        assertEquals(Triple("Fan 41", 41, true), Triple(last.userName, last.rank, last.isLastData))
        controller.pause().stop().destroy()
    }

    /** A first page longer than the rows shown (a refresh that found more fans) reports its extra rows as added. */
    @Test
    fun aLongerFirstPageReportsItsExtraRowsAdded() {
        val list = MonthRankingUserListView(context, null)
        var reported = 0
        list.listAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { reported += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { reported -= itemCount }
        })
        for (count in listOf(2, 5, 3)) {
            list.updateList((1..count).map { MonthRankingUser(userId = it.toLong(), userName = "Fan $it") }, ItemType.SUPERFAN, false, false, false)
            assertEquals(count, list.listAdapter.itemCount)
            assertEquals(count, reported)
        }
    }
}
