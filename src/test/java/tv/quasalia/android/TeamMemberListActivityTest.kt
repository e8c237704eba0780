package tv.quasalia.android

import android.content.Context
import android.view.View
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.RankingUser
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.openLink
import unnamed.AuthTokenStore
import unnamed.RankingBindingImpl
import unnamed.RankingUserColoredBinding
import unnamed.TieredRankingFragment2

/** The team member list, opened by the app's team link (through the hub and the event's screen) against the server stand-in's team event. */
@RunWith(RobolectricTestRunner::class)
class TeamMemberListActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun teamLinkListsTheTeamsMembersRankedByPoints() {
        tv.quasalia.testing.signUp(context, "google-token-viewer")
        val state = server.state
        val event = state.addEvent("Team Cup", 3600)
        val aoi = state.createUser("Aoi")
        val ren = state.createUser("Ren")
        val sora = state.createUser("Sora")
        state.addTeam(event, "Blue", "#2040C0", state.createUser("Kai"))
        val red = state.addTeam(event, "Red", "#C02020", aoi, ren, sora)
        event.points[aoi.id] = 5L
        event.points[ren.id] = 40L
        event.points[sora.id] = 12L

        val activity = openLink("https://streaming.example/e/${event.id}/team_member/${red.id}", opened) as TeamMemberListActivity
        waitFor("the team's page did not show") {
            activity.supportFragmentManager.fragments.any { it is TieredRankingFragment2 && it.view != null }
        }
        val page = activity.supportFragmentManager.fragments.first { it is TieredRankingFragment2 }
        val binding = androidx.databinding.DataBindingUtil.getBinding<RankingBindingImpl>(page.requireView())!!
        assertEquals("Red", binding.titleView.text.toString())
        assertEquals("57", binding.countView.text.toString())
        assertEquals(listOf("Ren", "Sora", "Aoi"), binding.userList.dataSet.map { (it as RankingUser).name })
        val list = binding.userList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val first = androidx.databinding.DataBindingUtil.getBinding<RankingUserColoredBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        waitFor("the first row was not bound") { first.nameView.text.toString() == "Ren" }
        assertEquals("1", first.rankView.text.toString())

        // Points change on the server; pulling the list down shows the new order.
        event.points[aoi.id] = 100L
        // The pull gesture ends in SwipeRefreshLayout's listener.
        val pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        (pull.apply { isAccessible = true }.get(binding.refreshLayout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the refreshed ranking was not shown") {
            binding.userList.dataSet.map { (it as RankingUser).name } == listOf("Aoi", "Ren", "Sora")
        }
        assertEquals("152", binding.countView.text.toString())
    }

    @Test
    fun unknownTeamShowsTheErrorAndCloses() {
        tv.quasalia.testing.signUp(context, "google-token-viewer")
        val event = server.state.addEvent("Team Cup", 3600)
        server.state.addTeam(event, "Blue", "#2040C0", server.state.createUser("Kai"))

        val activity = openLink("https://streaming.example/e/${event.id}/team_member/999999", opened) as TeamMemberListActivity
        waitFor("the screen did not close") { activity.isFinishing }
        assertEquals(context.getString(R.string.team_member_list_error), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.supportFragmentManager.fragments.none { it is TieredRankingFragment2 })
    }
}
